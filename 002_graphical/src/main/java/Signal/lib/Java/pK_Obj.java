package Signal.lib.Java;

/**
 * Conversions between the Signal types integer and real.
 */
public class pK_Obj {

	public static float pK_int_2_float(int i) {
		// Exact up to 2^24; larger ints round, so 16777217 gives 16777216.
		return i;
	}

	/**
	 * Keeps the integer part: 3.9 gives 3 and -3.9 gives -3.
	 */
	public static int pK_float_2_int(float f) {
		// NaN gives 0, and values outside the int range give Integer.MIN_VALUE or
		// Integer.MAX_VALUE.
		return (int) f;
	}
}
