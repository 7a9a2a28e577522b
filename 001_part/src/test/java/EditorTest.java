/*
 * Drives the whole editor as a user would. Each test builds a fresh GraphWindow on the Swing
 * thread, acts through its menus, mouse presses and dialogs, and checks the canvas image, the
 * screen or the windows' text. The Ui helpers render the canvas into an image, count dark pixels
 * and answer modal dialogs, and every window is disposed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The editor's jobs, through the windows that GraphWindow opens.
 */
public class EditorTest {
	private GraphWindow gw;
	private GraphCanvas canvas;

	@Before
	public void start() throws Exception {
		Ui.onEdt(() -> gw = new GraphWindow());
		canvas = Ui.find(GraphCanvas.class, gw);
	}

	@After
	public void close() {
		Ui.closeAll();
	}

	private void menu(String caption) throws Exception {
		Ui.click(gw.getJMenuBar(), caption);
	}

	/**
	 * Answer for the font dialog: it sets the size spinner, and Ui.answer then presses OK.
	 */
	private static Consumer<JDialog> fontSize(int size) {
		return d -> Ui.find(JSpinner.class, d).setValue(size);
	}

	private TextWindow nameNewestBox(String name) throws Exception {
		menu("Text window");
		TextWindow tw = Ui.find(TextWindow.class);
		Ui.onEdt(() -> {
			tw.resetText();
			tw.append(name);
		});
		Ui.click(tw, "Ok");
		return tw;
	}

	@Test
	public void aClickBeforeAnyToolIsNotAllowed() throws Exception {
		// No tool has been chosen yet, so the press must be reported as not allowed in the
		// Comments window.
		Ui.press(canvas, 50, 50);
		assertTrue(Ui.find(InfoWindow.class).getText().contains("Action not allowed"));
	}

	@Test
	public void createdBoxesAreDrawnAndTheNewestTakesTheTextWindowsName() throws Exception {
		menu("Create box");
		Ui.press(canvas, 100, 80);
		Ui.press(canvas, 300, 200);
		BufferedImage img = Ui.render(canvas, 600, 400);
		// Each point lies on a box's top edge, 50 pixels right of its press; the counts below take
		// the inside of each box, from one pixel past its corner.
		assertTrue(Ui.dark(img, 150, 80) && Ui.dark(img, 350, 200));
		int first = Ui.darkPixels(img, 101, 81, 199, 129);
		int second = Ui.darkPixels(img, 301, 201, 399, 249);

		TextWindow tw = nameNewestBox("clock");
		img = Ui.render(canvas, 600, 400);
		assertEquals(first, Ui.darkPixels(img, 101, 81, 199, 129));
		// Only the newest box gains the name, so only its inside darkens.
		assertTrue(Ui.darkPixels(img, 301, 201, 399, 249) > second);

		// The Create box tool stays chosen, so a third press makes a third box.
		Ui.press(canvas, 100, 300);
		assertTrue(Ui.dark(Ui.render(canvas, 600, 400), 150, 300));
		Ui.click(tw, "Cancel");
		assertFalse(tw.isVisible());
	}

	@Test
	public void gridStrokeAndFontsChangeTheCanvas() throws Exception {
		int gridColor = new Color(200, 200, 230).getRGB();
		menu("Create box");
		Ui.press(canvas, 100, 100);
		nameNewestBox("W");
		menu("Grid 20");
		// With spacing 20 a grid line passes at x 20; after Grid 40 the check finds it gone there
		// and present at x 40.
		assertEquals(gridColor, Ui.render(canvas, 600, 400).getRGB(20, 5));
		menu("Grid 40");
		assertNotEquals(gridColor, Ui.render(canvas, 600, 400).getRGB(20, 5));
		assertEquals(gridColor, Ui.render(canvas, 600, 400).getRGB(40, 5));
		menu("Grid 80");
		assertEquals(gridColor, Ui.render(canvas, 600, 400).getRGB(80, 5));
		menu("No grid");
		assertNotEquals(gridColor, Ui.render(canvas, 600, 400).getRGB(80, 5));

		menu("Stroke 3");
		// (150, 101) is one row below the box's top edge at y 100, so it is dark only with a line
		// wider than one pixel.
		assertTrue(Ui.dark(Ui.render(canvas, 600, 400), 150, 101));
		menu("Stroke 1");
		assertFalse(Ui.dark(Ui.render(canvas, 600, 400), 150, 101));

		int name = Ui.darkPixels(Ui.render(canvas, 600, 400), 101, 101, 199, 135);
		int number = Ui.darkPixels(Ui.render(canvas, 600, 400), 101, 135, 199, 149);
		// menuItem is used instead of Ui.click because Ui.answer already runs the call on the
		// Swing thread, where invokeAndWait would throw.
		Ui.answer(() -> menuItem("Box font"), fontSize(24));
		assertTrue(Ui.darkPixels(Ui.render(canvas, 600, 400), 101, 101, 199, 135) > name);
		Ui.answer(() -> menuItem("Port font"), fontSize(24));
		assertTrue(Ui.darkPixels(Ui.render(canvas, 600, 400), 101, 135, 199, 149) > number);
	}

	private void menuItem(String caption) {
		Ui.button(gw.getJMenuBar(), caption).doClick(0);
	}

	@Test
	public void boxesAreDrawnAndClickedAtTheCanvasScale() throws Exception {
		canvas.setScale(2);
		menu("Create box");
		Ui.press(canvas, 200, 100);
		// At scale 2 the press at (200, 100) lands at model x 100.
		assertEquals(100, canvas.getXOrd());
		BufferedImage img = Ui.render(canvas, 600, 400);
		assertTrue(Ui.dark(img, 300, 100) && Ui.dark(img, 400, 150));
		// (150, 50) would be on the top edge if the box at model (100, 50) were drawn unscaled.
		assertFalse(Ui.dark(img, 150, 50));
	}

	@Test
	public void selectionDrawsTheRubberBandUntilTheNextPress() throws Exception {
		menu("Selection");
		Ui.press(canvas, 50, 50);
		Ui.move(canvas, 150, 120);
		Robot robot = new Robot();
		robot.waitForIdle();
		Point o = canvas.getLocationOnScreen();
		// Robot reads the real screen, so the window must be showing; (100, 50) lies on the top
		// edge of the band from (50, 50) to (150, 120).
		assertEquals(Color.black, robot.getPixelColor(o.x + 100, o.y + 50));
		Ui.press(canvas, 150, 120);
		// The second press ends the band, but the screen repaint comes later, hence the wait.
		assertTrue(Ui.eventually(() -> Color.white.equals(robot.getPixelColor(o.x + 100, o.y + 50))));
		Ui.move(canvas, 200, 200);
		robot.waitForIdle();
		assertEquals(Color.white, robot.getPixelColor(o.x + 100, o.y + 50));
	}

	@Test
	public void helpOpensOnTheHelpPageAndMovesToTheContents() throws Exception {
		menu("Help");
		Help help = Ui.find(Help.class);
		JEditorPane area = Ui.find(JEditorPane.class, help);
		assertTrue(area.getPage().toString().endsWith("help/help.html"));
		assertTrue(Ui.eventually(() -> area.getText().contains("sommaire.html")));
		Ui.click(help, "Table of contents");
		assertTrue(Ui.eventually(() -> area.getPage().toString().endsWith("help/sommaire.html")
				&& area.getText().contains("help.html")));
		URL back = new URL(area.getPage(), "help.html");
		// The link is followed by calling the listener with an activation event, as a click on it
		// would.
		Ui.onEdt(() -> help.hyperlinkUpdate(
				new HyperlinkEvent(area, HyperlinkEvent.EventType.ACTIVATED, back)));
		assertTrue(Ui.eventually(() -> back.equals(area.getPage())));
		Ui.click(help, "Close");
		assertFalse(help.isVisible());
	}

	@Test
	public void commentsStyleMenuChangesTheFontAndColours() throws Exception {
		InfoWindow info = Ui.find(InfoWindow.class);
		JTextArea text = info.getTextArea();
		Ui.answer(() -> Ui.button(info, "Choose Font").doClick(0), fontSize(20));
		assertEquals(20, text.getFont().getSize());
		Ui.click(info, "Choose Color");
		Ui.onEdt(() -> {
			// Setting each chooser's colour fires its selection model's listener; BGColorChooser's
			// listener sets the text area's background.
			Ui.find(BGColorChooser.class).tcc.setColor(Color.red);
			Ui.find(TextColorChooser.class).tcc.setColor(Color.blue);
		});
		assertEquals(Color.red, text.getBackground());
		assertEquals(Color.blue, text.getForeground());
	}
}
