// Stand-in for the core library: the indices of the attributes of Maybe that a plain NMaybe answers.
package silver.core;

public final class Init {
	public static final int silver_core_fromJust__ON__silver_core_Maybe = 0;
	public static final int silver_core_isJust__ON__silver_core_Maybe = 1;
}
