/*
 * Ends an InterfaceItems list and supplies the base value for every attribute: nothing() for the
 * four maybe attributes and ConsCell.nil for the two list attributes. The production has no
 * children, so every child accessor returns null and reify accepts only an AST with zero children
 * and no annotations. Its attribute slots are static and shared, and
 * initProductionAttributeDefinitions must fill them before a list ending here is decorated.
 */
package silver.compiler.driver.util;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.Pnothing;

/**
 * The production of InterfaceItems with no items: each maybe… attribute is nothing(), each list [].
 */
public final class PnilInterfaceItem extends NInterfaceItems {

	/**
	 * Only the six slots assigned in initProductionAttributeDefinitions are set; every other index
	 * returns null from getSynthesized.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PnilInterfaceItem() {
		super(false);
	}

	public Object getChild(final int index) {
		// There are no children, so every index, including 0, gives null.
		return null;
	}

	public Object getChildLazy(final int index) {
		return null;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		// Returns null for every key because there is no child to receive inherited attributes.
		return null;
	}

	/**
	 * This production has no locals.
	 */
	public Lazy getLocal(final int key) {
		return null;
	}

	public Node evalUndecorate(final DecoratedNode dn) {
		// No children exist, so the node is its own undecorated form.
		return this;
	}

	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:nilInterfaceItem erroneously claimed to forward");
	}

	public String getName() {
		return "silver:compiler:driver:util:nilInterfaceItem";
	}

	static void initProductionAttributeDefinitions() {
		// One Lazy serves all four maybe attributes; each eval builds a new Pnothing rather than
		// sharing one instance.
		final Lazy nothing = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new Pnothing(false);
			}
		};
		// Both list attributes share this Lazy, and it always returns the single ConsCell.nil
		// value.
		final Lazy nil = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems] = nothing;
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems] = nothing;
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems] = nothing;
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItems] = nothing;
		// Both list attributes start empty, so a list with no list-bearing items yields [].
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems] = nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems] = nil;
	}

	public static final RTTIManager.Prodleton<PnilInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnilInterfaceItem> {
		public PnilInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:nilInterfaceItem AST.");
			}
			// Any child AST is rejected; this is the only arity check needed, since nothing is
			// reified.
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			// A null or non-empty names array fails this comparison.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			return new PnilInterfaceItem();
		}

		public PnilInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			// Ignores both arrays, so extra children or annotations passed here are silently
			// dropped.
			return new PnilInterfaceItem();
		}

		public String getName() {
			return "silver:compiler:driver:util:nilInterfaceItem";
		}
	}
}
