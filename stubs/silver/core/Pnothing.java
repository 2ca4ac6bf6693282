// Stand-in for the core library: the production nothing() of Maybe.
package silver.core;

import common.ConsCell;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverError;

public final class Pnothing extends NMaybe {
	/**
	 * isUnique is dropped in this stub, unlike the runtime, where the node keeps it.
	 */
	public Pnothing(final boolean isUnique) {
	}

	public Object synthesized(final int index) {
		if (index == Init.silver_core_isJust__ON__silver_core_Maybe) return Boolean.FALSE;
		throw new SilverError("fromJust applied to nothing");
	}

	@Override
	public String toString() {
		return "nothing()";
	}

	public static final RTTIManager.Prodleton<Pnothing> prodleton = new RTTIManager.Prodleton<Pnothing>() {
		public Pnothing reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!resultType.toString().startsWith("silver:core:Maybe<") || childASTs.length != 0 || annotationNames.length != 0) {
				throw new SilverError("reify is constructing " + resultType + ", but found production silver:core:nothing AST with " + childASTs.length + " child(ren).");
			}
			return new Pnothing(false);
		}
		public Pnothing constructDirect(final Object[] children, final Object[] annos) {
			return new Pnothing(false);
		}
		public String getName() {
			return "silver:core:nothing";
		}
	};
}
