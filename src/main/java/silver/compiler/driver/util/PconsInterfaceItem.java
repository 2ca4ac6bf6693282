/*
 * Turns a chain of items into one set of answers. For each maybe attribute, the first item in
 * order that gives a just decides. Each list attribute is every item's list, concatenated in
 * order. initProductionAttributeDefinitions builds every entry from firstJust and appended, which
 * read h at InterfaceItem indices and t at InterfaceItems indices. Children are kept as given
 * until getChild_h or getChild_t demands and caches them.
 */
package silver.compiler.driver.util;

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
import silver.core.NMaybe;

/**
 * The production of InterfaceItems with an item h before the items t. Each maybe… attribute is
 * h's when that is a just, else t's; the lists are h's followed by t's.
 */
public final class PconsInterfaceItem extends NInterfaceItems {

	/**
	 * h, the single item, is child 0; t, the rest, is child 1.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Both inner arrays have length 0, since neither InterfaceItem nor InterfaceItems has
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_h] = new Lazy[NInterfaceItem.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NInterfaceItems.num_inh_attrs];
	}

	private Object h;
	private Object t;

	/**
	 * Either argument may be a thunk; nothing is demanded here.
	 */
	public PconsInterfaceItem(final Object h, final Object t) {
		super(false);
		this.h = h;
		this.t = t;
	}

	public final NInterfaceItem getChild_h() {
		// Demands h once and stores the node, so a later getChildLazy returns it directly;
		// getChild_t does the same for t.
		NInterfaceItem result = (NInterfaceItem)Util.demand(h);
		h = result;
		return result;
	}

	public final NInterfaceItems getChild_t() {
		NInterfaceItems result = (NInterfaceItems)Util.demand(t);
		t = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
		}
		return null;
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case i_h: return h;
			case i_t: return t;
		}
		return null;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * This production has no locals.
	 */
	public Lazy getLocal(final int key) {
		return null;
	}

	/**
	 * Both children are replaced by their undecorated forms taken from the context.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		// Unlike the item productions, which return this, a cons is rebuilt from its children's
		// undecorated forms as the context supplies them.
		return new PconsInterfaceItem(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
	}

	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:consInterfaceItem erroneously claimed to forward");
	}

	public String getName() {
		return "silver:compiler:driver:util:consInterfaceItem";
	}

	/**
	 * h's attribute when it is a just; t's is read only otherwise.
	 */
	private static Lazy firstJust(final int onItem, final int onItems) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// h is read first, and t is read for this attribute only when h gives nothing. For
				// example, cons(declaredName app:b, …) answers just(app:b) without touching t,
				// while lib:a's grammarSource falls past the first item to the second.
				final NMaybe first = (NMaybe)context.childDecorated(i_h).synthesized(onItem);
				return (Boolean)first.synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe) ? first : context.childDecorated(i_t).synthesized(onItems);
			}
		};
	}

	/**
	 * h's list followed by t's.
	 */
	private static Lazy appended(final int onItem, final int onItems) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.append(context.childDecoratedSynthesizedLazy(i_h, onItem), context.childDecoratedSynthesizedLazy(i_t, onItems));
			}
		};
	}

	static void initProductionAttributeDefinitions() {
		// Each call passes the InterfaceItem index first and the InterfaceItems index second.
		// Swapping them would read h and t at the wrong slots.
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems] = firstJust(Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem, Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems] = firstJust(Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem, Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems] = firstJust(Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem, Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItems] = firstJust(Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem, Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems] = appended(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems] = appended(Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem, Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems);
	}

	public static final RTTIManager.Prodleton<PconsInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PconsInterfaceItem> {
		/**
		 * Same checks as the item prodletons, with two children. h is reified as InterfaceItem
		 * before t as InterfaceItems, so a failure in h stops the work before t.
		 */
		public PconsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:consInterfaceItem AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:driver:util:consInterfaceItem expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:consInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object h = null;
			try {
				h=Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"), childASTs[i_h]);
			} catch (SilverException e) {
				// Wrapped with production name, child name h, arity 2 and index i_h; a failure in
				// t is wrapped the same way with i_t.
				throw new ChildReifyTraceException("silver:compiler:driver:util:consInterfaceItem", "h", 2, i_h, e);
			}
			Object t = null;
			try {
				t=Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), childASTs[i_t]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:consInterfaceItem", "t", 2, i_t, e);
			}
			return new PconsInterfaceItem(h, t);
		}

		public PconsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			// Takes the children by index with no type or count checks, and ignores annos.
			return new PconsInterfaceItem(children[i_h], children[i_t]);
		}

		public String getName() {
			return "silver:compiler:driver:util:consInterfaceItem";
		}
	}
}
