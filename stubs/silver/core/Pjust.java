// Stand-in for the core library: the production just(value) of Maybe.
package silver.core;

import common.AppTypeRep;
import common.ConsCell;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

public final class Pjust extends NMaybe {
	private Object value;

	/**
	 * This stub drops isUnique, unlike the runtime's generated productions, which pass it on to
	 * their Node.
	 */
	public Pjust(final boolean isUnique, final Object value) {
		this.value = value;
	}

	public Object getChild__G_0() {
		return value = Util.demand(value);
	}

	public Object synthesized(final int index) {
		return index == Init.silver_core_isJust__ON__silver_core_Maybe ? Boolean.TRUE : getChild__G_0();
	}

	@Override
	public String toString() {
		return "just(" + getChild__G_0() + ")";
	}

	public static final RTTIManager.Prodleton<Pjust> prodleton = new RTTIManager.Prodleton<Pjust>() {
		public Pjust reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!resultType.toString().startsWith("silver:core:Maybe<") || childASTs.length != 1 || annotationNames.length != 0) {
				throw new SilverError("reify is constructing " + resultType + ", but found production silver:core:just AST with " + childASTs.length + " child(ren).");
			}
			return new Pjust(false, Reflection.reify(rules, ((AppTypeRep)resultType).argumentType, childASTs[0]));
		}
		public Pjust constructDirect(final Object[] children, final Object[] annos) {
			return new Pjust(false, children[0]);
		}
		public String getName() {
			return "silver:core:just";
		}
	};
}
