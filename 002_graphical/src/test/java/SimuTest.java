/*
 * Tests the Simu window library and the vtSimpleWatch program by clicking real Swing widgets found
 * by their captions, then stepping the watch so it reads those clicks. widgets() collects the
 * component trees of every displayable window, and button() searches that list. Each watch is
 * initialized and stepped once before use. Windows are disposed after each test so that old
 * buttons cannot match a caption. The canvas test compares drawn pixels with a reference image.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Test;

import ObnoVex.Java.graphical.SimuCanvas;
import Signal.lib.Java.graphical.Simu;

/**
 * The window library and the watch that runs on it.
 */
public class SimuTest {

	/** The widgets of every open window, in the order they were added. */
	static void collect(Container c, java.util.List<Component> out) {
		// Depth-first walk: each child is added before its own descendants.
		for (Component child : c.getComponents()) {
			out.add(child);
			if (child instanceof Container)
				collect((Container) child, out);
		}
	}

	static java.util.List<Component> widgets() {
		java.util.List<Component> out = new java.util.ArrayList<Component>();
		// Disposed windows can still be listed by getWindows, so only displayable ones are
		// searched.
		for (Window w : Window.getWindows())
			if (w.isDisplayable())
				collect(w, out);
		return out;
	}

	/**
	 * The first match in widget order wins, and a missing caption fails the test through
	 * AssertionError.
	 */
	static AbstractButton button(String caption) {
		for (Component c : widgets())
			if (c instanceof AbstractButton && caption.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
		throw new AssertionError("no button " + caption);
	}

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private vtSimpleWatch watch() throws Exception {
		vtSimpleWatch w = new vtSimpleWatch();
		w.vtSimpleWatch_initialize();
		w.vtSimpleWatch_step();
		return w;
	}

	private void press(vtSimpleWatch w, int handle) throws Exception {
		// A button's caption is its handle number, and the step that follows lets the watch take
		// in the press.
		button(String.valueOf(handle)).doClick(0);
		w.vtSimpleWatch_step();
	}

	@Test
	public void readButtonReportsAPressOnce() {
		Simu s = new Simu();
		int b = s.createButton(s.createFrame(200, 100));
		assertFalse(s.readButton(b));
		button(String.valueOf(b)).doClick(0);
		button(String.valueOf(b)).doClick(0);
		// Two clicks before one read give one true and then false, so a press is latched, not
		// counted.
		assertTrue(s.readButton(b));
		assertFalse(s.readButton(b));
	}

	@Test
	public void tickAdvancesTheSecondsAndResetClearsThem() throws Exception {
		vtSimpleWatch w = watch();
		assertEquals("4", w.sim.getString(w.TextArea));
		press(w, w.ButTick);
		press(w, w.ButTick);
		press(w, w.ButTick);
		assertEquals(2, w.ZVCPT);
		assertEquals(1, w.ZJOUR);
		press(w, w.but);
		assertEquals(0, w.ZVCPT);
		assertEquals(0, w.ZJOUR);
	}

	@Test
	public void boundButtonsChangeTheBoundFromFour() throws Exception {
		int[] expected = { 3, 5, 2, 8 };
		for (int i = 0; i < 4; i++) {
			// Each case starts from a fresh watch, so button() sees only that watch's widgets and
			// the bound starts again at 4.
			closeWindows();
			vtSimpleWatch w = watch();
			// The i-th button is paired with expected[i], e.g. ButDiv with 8.
			press(w, new int[] { w.ButPlus, w.ButMoins, w.ButMult, w.ButDiv }[i]);
			assertEquals(expected[i], w.NEW_BOUND);
			assertEquals(String.valueOf(expected[i]), w.sim.getString(w.TextArea));
		}
	}

	@Test
	public void aTickPastSixtySecondsRollsTheMinuteHourAndDay() throws Exception {
		vtSimpleWatch w = watch();
		// At 60 seconds the next tick rolls over: ZVCPT becomes 0 and M becomes 12 + 1 = 13.
		w.ZVCPT = 60;
		w.VMINUTE = 12;
		press(w, w.ButTick);
		assertEquals(0, w.ZVCPT);
		assertEquals(13, w.M);
		w.ZVCPT = 60;
		w.VMINUTE = 60;
		w.VHEURE = 5;
		press(w, w.ButTick);
		assertEquals(0, w.M);
		assertEquals(6, w.H);
		w.ZVCPT = 60;
		w.VMINUTE = 60;
		w.VHEURE = 24;
		w.ZJOUR = 3;
		press(w, w.ButTick);
		assertEquals(0, w.H);
		assertEquals(4, w.ZJOUR);
	}

	@Test
	public void autoTicksOnceEveryBoundSteps() throws Exception {
		vtSimpleWatch w = watch();
		w.ZVCPT = 0;
		for (Component c : widgets())
			if (c instanceof JCheckBox)
				((JCheckBox) c).doClick(0);
		// With the check box on and the bound at 4, 12 steps give 12 / 4 = 3 ticks.
		for (int i = 0; i < 12; i++)
			w.vtSimpleWatch_step();
		assertEquals(3, w.ZVCPT);
	}

	@Test
	public void drawRealKeepsTwoDecimalsAndTheExponent() {
		BufferedImage drawn = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
		BufferedImage expected = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
		// getGraphics is overridden so drawReal paints into the image instead of onto the screen.
		SimuCanvas canvas = new SimuCanvas(100, 30) {
			public Graphics getGraphics() {
				return drawn.createGraphics();
			}
		};
		// 1.2345E7 must come out as "1.23E7", the same pixels as that string drawn at the same
		// place.
		canvas.drawReal(1.2345E7, 5, 20, Color.white);
		Graphics g = expected.createGraphics();
		g.setColor(Color.white);
		g.drawString("1.23E7", 5, 20);
		assertArrayEquals(expected.getRGB(0, 0, 100, 30, null, 0, 100),
				drawn.getRGB(0, 0, 100, 30, null, 0, 100));
	}
}
