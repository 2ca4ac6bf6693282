/*
 * An InterfaceItem node with one child, an Integer held lazily, which it exposes through the
 * maybeInterfaceTime collection attribute as a just value. Nodes are built directly through the
 * constructors, by Factory.invoke from an argument array, or by the Prodleton through reify from
 * an AST or constructDirect from a children array. The static attribute tables are shared by all
 * instances and indexed by numbers from Init. initProductionAttributeDefinitions writes this
 * production's equations into synthesizedAttributes; slots it does not set stay null. hasForward
 * is false, so evalForward only throws.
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

public final class PinterfaceTimeInterfaceItem extends NInterfaceItem {

	public static final int i_val = 0;
	public static final String [] childNames = { "val" };

	/**
	 * The single slot is null; the child's declared type, Integer, is stated in reify and
	 * getTypeUnparse.
	 */
	public static final String [] childTypes = { null };


	/**
	 * This count sets the length of every per-local array below, each indexed by a local attribute
	 * key from Init.
	 */
	final public static int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_interfaceTimeInterfaceItem;
	public static final String [] occurs_local = new String [num_local_attrs];

	/**
	 * num_syn_attrs comes from the superclass; only the slots set in
	 * initProductionAttributeDefinitions become non-null, and lookups of any other index return
	 * null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row for the one child, left null because that child is never decorated.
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
	 * Starts as whatever the creator passed, possibly a thunk, and is overwritten with the forced
	 * Integer by getChild_val.
	 */
	private Object val;

	/**
	 * All other constructors delegate here; isUniqueInvocation goes to NInterfaceItem.
	 */
	public PinterfaceTimeInterfaceItem(final NOriginInfo __origin, final boolean isUniqueInvocation, final Object val) {
		super(isUniqueInvocation);
		this.val = val;
	}
	public PinterfaceTimeInterfaceItem(final NOriginInfo __origin, final Object val) {
		this(__origin, false, val);
	}
	public PinterfaceTimeInterfaceItem(final boolean isUniqueInvocation, final Object val) {
		this(null, isUniqueInvocation, val);
	}
	public PinterfaceTimeInterfaceItem(final Object val) {
		this(null, val);
	}

	/**
	 * Forces val through Util.demand and stores the result back, so evaluation happens at most
	 * once per node; a value that is not an Integer throws ClassCastException at the cast.
	 */
	public final Integer getChild_val() {
		Integer result = (Integer)Util.demand(val);
		val = result;
		return result;
	}

	/**
	 * No annotations exist on this production: a null array returns this node unchanged, while an
	 * empty one, as asserted, produces a new non-unique node sharing the same val.
	 */
	public final PinterfaceTimeInterfaceItem updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null)
			return this;
		assert (annos.length == 0);
		return new PinterfaceTimeInterfaceItem(val);
	}

	/**
	 * Nothing is decorable here; index 0 and every other index give false.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case i_val: return false;
		}
		return false;
	}

	/**
	 * Index 0 returns the forced Integer, and any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_val: return getChild_val();
		}
		return null;
	}

	/**
	 * Hands back val without demanding it, so a still-lazy child stays lazy.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_val: return val;
		}
		return null;
	}

	/**
	 * No cases are listed, so every index gives null.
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
	 * Returns null where this production defines no equation, and throws
	 * ArrayIndexOutOfBoundsException for an index past num_syn_attrs.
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
	 * No decoration-specific state is held, so the undecorated form is this node itself.
	 */
	public Node evalUndecorate(final DecoratedNode dn) {
		return this;
	}

	public boolean hasForward() { return false; }
	/**
	 * Only reachable by a caller that ignores hasForward returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:interfaceTimeInterfaceItem erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:compiler:driver:util:interfaceTimeInterfaceItem";
	}

	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	// Initialize non-translation attribute values
	static void initProductionAttributeDefinitions() {
		// isEqual is the constant true for every node of this production; it compares neither val
		// nor anything else.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), java.lang.Integer.valueOf(352), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(352), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(14746), java.lang.Integer.valueOf(14765));
			}
		};

		// The collection object is built only if the slot is still null, so calling this again
		// keeps the existing object.
		if (synthesizedAttributes[Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeInterfaceTime(Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem]).setBase( new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Pjust(false, context.childAsIsLazy(i_val));
			}
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), java.lang.Integer.valueOf(353), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(353), java.lang.Integer.valueOf(38), java.lang.Integer.valueOf(14779), java.lang.Integer.valueOf(14815));
			}
		});
	}


	/**
	 * A single shared instance, which getProdleton also returns.
	 */
	public static final RTTIManager.Prodleton<PinterfaceTimeInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PinterfaceTimeInterfaceItem> {
		/**
		 * Validation runs in this order: the result type must unify with InterfaceItem, exactly
		 * one child AST must be given, and there must be no annotations. After that, the child is
		 * reified as Integer. For example, zero child ASTs raise "expected 1 child(ren), but got
		 * 0." A SilverException from the child is wrapped in a ChildReifyTraceException that names
		 * this production and the child "val".
		 */
		public PinterfaceTimeInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:interfaceTimeInterfaceItem AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:util:interfaceTimeInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] { };
			// Equality with the empty array holds only when annotationNames is empty; any supplied
			// name triggers the error.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:interfaceTimeInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object val = null;
			try {
				val=Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[i_val]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceTimeInterfaceItem", "val", 1, i_val, e);
			}
			return new PinterfaceTimeInterfaceItem(val);
		}
		/**
		 * annos is not read, and children[0] is kept as given without being evaluated.
		 */
		public PinterfaceTimeInterfaceItem constructDirect(Object[] children, Object[] annos) {
			Object val = children[i_val];

			return new PinterfaceTimeInterfaceItem(val);
		}

		public String getName() {
			return "silver:compiler:driver:util:interfaceTimeInterfaceItem";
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
		 * occurs_inh is inherited from the superclass.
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

	public RTTIManager.Prodleton<PinterfaceTimeInterfaceItem> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		/**
		 * originCtx and annotations are dropped, and the node is always created as non-unique.
		 */
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinterfaceTimeInterfaceItem(false, children[i_val]);
		}
		public final AppTypeRep getType() {
			// A one-argument function type from Integer to InterfaceItem, consistent with
			// getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(/*arity=*/1, new String[] { }), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:interfaceTimeInterfaceItem";
		}
	}
}
