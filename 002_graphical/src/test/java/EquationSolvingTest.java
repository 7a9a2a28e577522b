/*
 * Tests the equation solver in two ways: the whole program through the window it builds, and
 * SimuC's cases through Recorder. Recorder plays the program's part, supplying A, B and C and
 * collecting each reported result. It also counts the iterateSignal steps, so the tests can bound
 * how long the Newton refinement runs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import ObnoVex.Java.graphical.SimuC;

/**
 * The equation solver: the program through its window, then the solver's cases.
 */
public class EquationSolvingTest {

	/** Steps the solver as go_action does and records what it reports. */
	static class Recorder extends SimuC {
		float a, b, c;
		List<Object> results = new ArrayList<Object>();
		int steps;

		Recorder(float a, float b, float c) {
			this.a = a;
			this.b = b;
			this.c = c;
			initSimu();
			// Stops at the first report, or after 10000 steps so that a refinement that never
			// agreed still ends.
			while (results.isEmpty() && steps < 10000) {
				steps++;
				iterateSignal();
			}
		}

		public float getA() { return a; }
		public float getB() { return b; }
		public float getC() { return c; }
		public void setX1(float v) { results.add(v); }
		public void setX2(float v) { results.add(v); }
		public void setInfiniteOrNoSolution(boolean v) { results.add(v); }
	}

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private static List<JTextField> fields() {
		List<JTextField> out = new ArrayList<JTextField>();
		for (Component c : SimuTest.widgets())
			if (c instanceof JTextField)
				out.add((JTextField) c);
		return out;
	}

	@Test
	public void goSolvesTheEquationTypedInTheWindow() throws Exception {
		// The program runs on a daemon thread, so the test thread stays free to drive its window
		// and the JVM need not wait for it.
		Thread program = new Thread(() -> new SimuEquationSolving());
		program.setDaemon(true);
		program.start();
		long end = System.currentTimeMillis() + 10000;
		while (fields().size() < 7 && System.currentTimeMillis() < end)
			Thread.sleep(50);
		List<JTextField> f = fields();
		f.get(0).setText("1");
		f.get(1).setText("-3");
		f.get(2).setText("2");
		// Simu captions each button with its handle, so this is the eleventh widget made.
		SimuTest.button("11").doClick(0);
		while (f.get(4).getText().isEmpty() && System.currentTimeMillis() < end)
			Thread.sleep(50);
		// x^2 - 3x + 2 has delta 1, so x1 = (3 + 1) / 2 = 2 and x2 = (3 - 1) / 2 = 1.
		assertEquals("2.0", f.get(3).getText());
		assertEquals("1.0", f.get(4).getText());
		assertTrue(Integer.parseInt(f.get(6).getText()) > 1);
	}

	@Test
	public void eachKindOfEquationGetsItsAnswer() {
		assertEquals(List.of(-1f, -1f), new Recorder(1, 2, 1).results);
		assertEquals(List.of(true), new Recorder(1, 0, 1).results);
		assertEquals(List.of(false), new Recorder(0, 0, 0).results);
		assertEquals(List.of(true), new Recorder(0, 0, 5).results);
		assertEquals(List.of(2f), new Recorder(0, 2, -4).results);
		Recorder twoRoots = new Recorder(2, 0, -8);
		// Delta 64 is refined from 64 down to 8 over several steps, giving (0 plus or minus 8) /
		// 4.
		assertEquals(List.of(2f, -2f), twoRoots.results);
		assertTrue(twoRoots.steps > 1);
	}

	@Test
	public void theRootIsRefinedInABoundedNumberOfSteps() {
		// Delta 4e30 has root 2e15, so x1 is 1e15; an estimate that starts at delta halves about
		// fifty times before it agrees.
		Recorder huge = new Recorder(1, 0, -1e30f);
		assertEquals(1e15f, (Float) huge.results.get(0), 1e9f);
		assertTrue(huge.steps < 200);
		Recorder tiny = new Recorder(1, 0, -1e-30f);
		assertEquals(1e-15f, (Float) tiny.results.get(0), 1e-21f);
		// In double the squares of Float.MAX_VALUE, about 1e77, stay finite, so the refinement
		// still agrees.
		assertTrue(new Recorder(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE).steps < 10000);
	}
}
