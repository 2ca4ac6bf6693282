// Stand-in for the runtime: the run-time descriptions of productions, and their registry by name.
package common;

import java.util.HashMap;
import java.util.Map;
import silver.core.NAST;

public final class RTTIManager {
	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

	public static abstract class Prodleton<T> {
		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);
		public abstract T constructDirect(Object[] children, Object[] annos);
		public abstract String getName();
	}

	public static final class Nonterminalton<T> {
	}

	public static void registerProdleton(final Prodleton<?> prodleton) {
		prodletons.put(prodleton.getName(), prodleton);
	}

	public static Prodleton<?> getProdleton(final String name) {
		return prodletons.get(name);
	}
}
