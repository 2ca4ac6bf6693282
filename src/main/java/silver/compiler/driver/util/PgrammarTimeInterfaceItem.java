/*
 * An InterfaceItem node with one child, an Integer kept lazily, which it reports through the
 * maybeGrammarTime collection attribute as a just value. Nodes are built in three ways: the
 * constructors, Factory.invoke from an argument array, or the Prodleton through reify from an AST
 * or constructDirect from a children array. All instances share the static attribute tables, which
 * are indexed by numbers taken from Init. initProductionAttributeDefinitions fills this
 * production's equations into synthesizedAttributes, and until it runs, getSynthesized returns
 * null for those slots. The node never forwards.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PgrammarTimeInterfaceItem extends NInterfaceItem {

	public static final int i_val = 0;
	public static final String [] childNames = { "val" };

	/**
	 * The only slot is null; the child's Integer type appears instead in reify and getTypeUnparse.
	 */
	public static final String [] childTypes = { null };


	/**
	 * This count sizes every per-local array below, and each of those arrays is indexed by a local
	 * attribute key from Init.
	 */
	final public static int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_grammarTimeInterfaceItem;
	public static final String [] occurs_local = new String [num_local_attrs];

	/**
	 * num_syn_attrs is inherited; only the slots set in initProductionAttributeDefinitions are
	 * non-null, so every other synthesized index yields null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child; the row stays null here because the child is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or, once getChild_val has run, the demanded Integer.
	 */
	private Object val;

	/**
	 * Every other constructor ends here, and isUniqueInvocation is handed to NInterfaceItem.
	 */
	public PgrammarTimeInterfaceItem(final NOriginInfo __origin, final boolean isUniqueInvocation, final Object val) {
		super(isUniqueInvocation);
		this.val = val;
	}
	public PgrammarTimeInterfaceItem(final NOriginInfo __origin, final Object val) {
		this(__origin, false, val);
	}
	public PgrammarTimeInterfaceItem(final boolean isUniqueInvocation, final Object val) {
		this(null, isUniqueInvocation, val);
	}
	public PgrammarTimeInterfaceItem(final Object val) {
		this(null, val);
	}

	/**
	 * Util.demand forces the stored value and the result is written back into val, so later calls
	 * skip evaluation; a non-Integer value fails the cast with a ClassCastException.
	 */
	public final Integer getChild_val() {
		Integer result = (Integer)Util.demand(val);
		val = result;
		return result;
	}

	/**
	 * The production takes no annotations: null returns this same node, otherwise an empty array
	 * is asserted and a fresh non-unique copy shares the same, possibly still lazy, val.
	 */
	public final PgrammarTimeInterfaceItem updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null)
			return this;
		assert (annos.length == 0);
		return new PgrammarTimeInterfaceItem(val);
	}

	/**
	 * The Integer child is never decorable, and unknown indices also give false.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case i_val: return false;
		}
		return false;
	}

	/**
	 * Index 0 yields the forced Integer; any other index yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_val: return getChild_val();
		}
		return null;
	}

	/**
	 * Returns val as it is, without forcing it, so a caller can pass the thunk on.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_val: return val;
		}
		return null;
	}

	/**
	 * The switch has no cases, so this always returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Gives null for an attribute with no equation on this production; an index outside
	 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * The node keeps no decorated state of its own, so undecorating gives back the same object.
	 */
	public Node evalUndecorate(final DecoratedNode dn) {
		return this;
	}

	public boolean hasForward() { return false; }
	/**
	 * Only reached by a caller that ignores hasForward returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:grammarTimeInterfaceItem erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:compiler:driver:util:grammarTimeInterfaceItem";
	}

	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	// Initialize non-translation attribute values
	static void initProductionAttributeDefinitions() {
		// isEqual evaluates to true for every node of this production, without reading val or the
		// other node.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), java.lang.Integer.valueOf(345), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(345), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(14588), java.lang.Integer.valueOf(14607));
			}
		};

		// The collection object is created only when the slot is empty, so a repeated call reuses
		// the existing object instead of replacing it.
		if (synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeGrammarTime(Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem]).setBase( new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Pjust(false, context.childAsIsLazy(i_val));
			}
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), java.lang.Integer.valueOf(346), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(346), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(14621), java.lang.Integer.valueOf(14655));
			}
		});
	}


	/**
	 * One shared instance, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PgrammarTimeInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PgrammarTimeInterfaceItem> {
		/**
		 * Checks run in this order: the requested type must unify with InterfaceItem, there must
		 * be exactly one child AST, and there must be no annotations. Only then is the child
		 * reified as Integer. For example, two child ASTs raise "expected 1 child(ren), but got
		 * 2." A failure inside the child is rethrown as a ChildReifyTraceException naming this
		 * production and the child "val".
		 */
		public PgrammarTimeInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:grammarTimeInterfaceItem AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:util:grammarTimeInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] { };
			// Comparing with an empty array passes only when annotationNames is empty; any name at
			// all is reported as an error.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:grammarTimeInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object val = null;
			try {
				val=Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[i_val]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarTimeInterfaceItem", "val", 1, i_val, e);
			}
			return new PgrammarTimeInterfaceItem(val);
		}
		/**
		 * annos is ignored, and children[0] is stored without being evaluated.
		 */
		public PgrammarTimeInterfaceItem constructDirect(Object[] children, Object[] annos) {
			Object val = children[i_val];

			return new PgrammarTimeInterfaceItem(val);
		}

		public String getName() {
			return "silver:compiler:driver:util:grammarTimeInterfaceItem";
		}

		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}

		public String getTypeUnparse() {
			return "(silver:compiler:driver:util:InterfaceItem ::= Integer)";
		}

		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * occurs_inh is inherited, not declared here.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildNames() {
			return childNames;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PgrammarTimeInterfaceItem> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		/**
		 * originCtx and annotations are ignored, and the node built is never unique.
		 */
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PgrammarTimeInterfaceItem(false, children[i_val]);
		}
		public final AppTypeRep getType() {
			// Describes a one-argument function from Integer to InterfaceItem, matching
			// getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(/*arity=*/1, new String[] { }), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:grammarTimeInterfaceItem";
		}
	}
}
