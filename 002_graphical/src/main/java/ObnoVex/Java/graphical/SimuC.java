package ObnoVex.Java.graphical;

import Signal.lib.Java.graphical.Simu;

/**
 * Solver of A.x^2 + B.x + C = 0, one step per iterateSignal call. The square root of the
 * discriminant is refined by Newton's method, one refinement a step, so the number of steps shows
 * how long a solve took. The subclass supplies the inputs and receives the results.
 */
public abstract class SimuC {

	/**
	 * Relative gap under which two successive estimates of the root agree.
	 */
	private static final double TOLERANCE = 1e-12;

	protected Simu gw = new Simu();

	private boolean rooting;
	private double a, b, delta, root;

	public abstract float getA();
	public abstract float getB();
	public abstract float getC();
	public abstract void setX1(float v);
	public abstract void setX2(float v);
	/**
	 * True means no solution, false means infinitely many.
	 */
	public abstract void setInfiniteOrNoSolution(boolean v);

	public boolean readButton(int button) {
		return gw.readButton(button);
	}

	public void initSimu() {
		// Drops any refinement in progress; the next step reads fresh inputs.
		rooting = false;
	}

	public void iterateSignal() {
		if (rooting) {
			// Newton's step for the square root of delta: with delta 16 the estimates go 16, 8.5,
			// 5.19, 4.14, 4.002, 4.
			double next = (root + delta / root) / 2;
			// written so that a NaN estimate ends the refinement too
			boolean agree = !(Math.abs(next - root) > TOLERANCE * next);
			// Agreement is judged against the new estimate, which is the one kept.
			root = next;
			if (agree) {
				rooting = false;
				// X1 takes the root with +sqrt(delta), X2 the one with -sqrt(delta).
				setX1((float) ((-b + root) / (2 * a)));
				setX2((float) ((-b - root) / (2 * a)));
			}
			return;
		}
		// A, B and C are read only between refinements; a and b stay in fields because the
		// finishing step needs them.
		a = getA();
		b = getB();
		double c = getC();
		// With A and B zero, any nonzero C has no solution and C of 0 makes every x a solution.
		if (a == 0 && b == 0) {
			setInfiniteOrNoSolution(c != 0);
		} else if (a == 0) {
			// The linear case reports a single root through X1 only.
			setX1((float) (-c / b));
		} else {
			delta = b * b - 4 * a * c;
			// Only an exact zero discriminant gives the double root.
			if (delta == 0) {
				setX1((float) (-b / (2 * a)));
				setX2((float) (-b / (2 * a)));
			} else if (delta > 0) {
				// The first estimate is delta itself, positive here, so the division in the first
				// step is never by zero.
				root = delta;
				rooting = true;
			} else {
				// A negative discriminant has no real roots and is reported as no solution.
				setInfiniteOrNoSolution(true);
			}
		}
	}
}
