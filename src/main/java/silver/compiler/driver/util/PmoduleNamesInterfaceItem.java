/*
 * Holds one interface fact, a list of String grammar names, and exposes that list unchanged as
 * moduleNames. It is built the same three ways as the other item productions: directly, by reify
 * from an AST that is checked before its child is reified as [String], or by constructDirect. Its
 * attribute slots live in a static table that initProductionAttributeDefinitions must fill before
 * decoration. The child stays lazy until getChild_val demands it and caches the result.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;

/**
 * One production of InterfaceItem with a single [String] child, val: the grammars whose modules this
 * grammar takes in. moduleNames is val.
 */
public final class PmoduleNamesInterfaceItem extends NInterfaceItem {

	/**
	 * The only child index, shared by the accessors, the moduleNames definition and reify.
	 */
	public static final int i_val = 0;

	/**
	 * Shared by all instances; only the isEqual and moduleNames slots are set, and all other slots
	 * stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot for the one child, left null since a [String] child is never decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	/**
	 * Replaced by the demanded ConsCell on the first getChild_val call.
	 */
	private Object val;

	public PmoduleNamesInterfaceItem(final Object val) {
		super(false);
		this.val = val;
	}

	public final ConsCell getChild_val() {
		// A value that is not a ConsCell, such as a bare StringCatter, raises ClassCastException
		// here.
		ConsCell result = (ConsCell)Util.demand(val);
		// Caching the value here spares later reads a second demand.
		val = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
			case i_val: return getChild_val();
		}
		// Indices other than 0 yield null.
		return null;
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field without forcing it.
			case i_val: return val;
		}
		return null;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		// Key 0 gives null; other keys are out of bounds.
		return childInheritedAttributes[key];
	}

	/**
	 * This production has no locals.
	 */
	public Lazy getLocal(final int key) {
		return null;
	}

	public Node evalUndecorate(final DecoratedNode dn) {
		// No children need rebuilding, so the node itself is returned.
		return this;
	}

	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:moduleNamesInterfaceItem erroneously claimed to forward");
	}

	public String getName() {
		return "silver:compiler:driver:util:moduleNamesInterfaceItem";
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Always true, whatever the context.
				return true;
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// childAsIs hands back the child list itself with no wrapping. A list such as [b,
				// c] therefore becomes this item's moduleNames directly, and a root holding items
				// [a] and [b, c] reports [a, b, c].
				return context.childAsIs(i_val);
			}
		};
	}

	public static final RTTIManager.Prodleton<PmoduleNamesInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PmoduleNamesInterfaceItem> {
		public PmoduleNamesInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// Rejects any requested type that will not unify with InterfaceItem.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:moduleNamesInterfaceItem AST.");
			}
			// Exactly one child AST is required.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:util:moduleNamesInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			// Only an empty names array passes; a null array does not equal the empty one.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:moduleNamesInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object val = null;
			try {
				// [String] is spelled as the list constructor "[]" applied to String, so each
				// element AST must reify as a String.
				val=Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[i_val]);
			} catch (SilverException e) {
				// Wraps the failure with production and child name so the trace points at val.
				throw new ChildReifyTraceException("silver:compiler:driver:util:moduleNamesInterfaceItem", "val", 1, i_val, e);
			}
			return new PmoduleNamesInterfaceItem(val);
		}

		public PmoduleNamesInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			// No checks are made; annos is ignored.
			return new PmoduleNamesInterfaceItem(children[i_val]);
		}

		public String getName() {
			return "silver:compiler:driver:util:moduleNamesInterfaceItem";
		}
	}
}
