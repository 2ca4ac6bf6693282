// Stand-in for the runtime: forcing of thunks and small helpers of the generated code.
package common;

public final class Util {
	/** Forces thunks until a value remains. */
	public static Object demand(Object o) {
		while (o instanceof Thunk) {
			o = ((Thunk<?>)o).eval();
		}
		return o;
	}

	/** Forces args[i] and keeps the value in its place. */
	public static Object demandIndex(final Object[] args, final int i) {
		return args[i] = demand(args[i]);
	}

	public static String namesToString(final String[] names, final String ifEmpty) {
		return names.length == 0 ? ifEmpty : String.join(", ", names);
	}
}
