/*
 * Defines a RootSpec production built from InterfaceItems plus two optional strings,
 * generateLocation and jarSource. The three children are stored unforced and cached once forced.
 * Only the InterfaceItems child is decorated; the two Maybe children are read as-is.
 * initProductionAttributeDefinitions fills the static attribute tables that every instance's
 * getSynthesized and getLocal read, so it must run before any instance is evaluated. Most
 * attributes are copied from the InterfaceItems child. jarSource drives dirty-grammar detection,
 * missing-dependency errors and the included-jars list. Prodleton and Factory build instances from
 * reified ASTs or from argument arrays.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.CAjarName;
import silver.compiler.definition.env.CAallGrammarDependencies;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.Isilver_core_Alternative_List;
import silver.core.Isilver_core_Apply_List;
import silver.core.Isilver_core_Bind_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PapplySecond;
import silver.core.Perror;
import silver.core.Pfilter;
import silver.core.Pguard;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.PlookupAll;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.langutil.Perr;

public final class PinterfaceRootSpec extends NRootSpec {
  /**
   * Child indices, in the order of childNames, the switch cases, reify and constructDirect.
   */
  public static final int i_i = 0;
  public static final int i_generateLocation = 1;
  public static final int i_jarSource = 2;
  /**
   * Names listed in child-index order, so childNames[i_jarSource] is "jarSource".
   */
  public static final String[] childNames = new String[]{"i","generateLocation","jarSource"};
  /**
   * Only the InterfaceItems child has a nonterminal type name here; both Maybe<String> children
   * carry null.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:driver:util:InterfaceItems",null,null};
  /**
   * The local-attribute count comes from Init and sizes every per-local table below, so each local
   * key must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_interfaceRootSpec;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per RootSpec synthesized attribute, indexed by Init's attribute constants and shared
   * by all instances. Slots stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
  /**
   * One row per child. Only the row for child i is allocated, in the static block below; the rows
   * for the two Maybe children stay null because those children are never decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The row length matches the number of InterfaceItems inherited attributes, so any inherited
    // index for that nonterminal fits.
    childInheritedAttributes[i_i] = new Lazy[NInterfaceItems.num_inh_attrs];
  }
  /**
   * A single Prodleton shared by every instance and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PinterfaceRootSpec> prodleton = new Prodleton();
  /**
   * A shared factory that builds instances from argument arrays, always with isUniqueInvocation
   * false.
   */
  public static final NodeFactory<NRootSpec> factory = new Factory();
  
  /**
   * Each child argument may be a thunk or an already computed value. It is stored unforced and
   * only evaluated when a getter or the runtime demands it.
   */
  public PinterfaceRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_i, final Object c_generateLocation, final Object c_jarSource) {
    super(isUniqueInvocation);
    
    this.child_i = c_i;
    this.child_generateLocation = c_generateLocation;
    this.child_jarSource = c_jarSource;
    
  }
  
  /**
   * Delegates with isUniqueInvocation false, the setting the shorter constructors end up using.
   */
  public PinterfaceRootSpec(final NOriginInfo origin, final Object c_i, final Object c_generateLocation, final Object c_jarSource) {
    this(origin, false, c_i, c_generateLocation, c_jarSource);
  }
  public PinterfaceRootSpec(final boolean isUniqueInvocation, final Object c_i, final Object c_generateLocation, final Object c_jarSource) {
    this(null, isUniqueInvocation, c_i, c_generateLocation, c_jarSource);
  }
  /**
   * The constructor used by updateAnnos, reify, constructDirect and evalUndecorate.
   */
  public PinterfaceRootSpec(final Object c_i, final Object c_generateLocation, final Object c_jarSource) {
    this(null, c_i, c_generateLocation, c_jarSource);
  }
  
  
  private Object child_i;
  /**
   * Util.demand forces the stored child, and writing the result back into the field means later
   * calls, and getChildLazy, see the value instead of re-running a thunk. If the forced value is
   * not an NInterfaceItems, the cast throws ClassCastException.
   */
  public final NInterfaceItems getChild_i() {
    NInterfaceItems result = (NInterfaceItems) Util.demand(child_i);
    child_i = result;
    return result;
  }
  private Object child_generateLocation;
  /**
   * Same force-and-cache pattern as getChild_i, typed as NMaybe.
   */
  public final NMaybe getChild_generateLocation() {
    NMaybe result = (NMaybe) Util.demand(child_generateLocation);
    child_generateLocation = result;
    return result;
  }
  private Object child_jarSource;
  /**
   * Same force-and-cache pattern, giving the optional jar path as an NMaybe.
   */
  public final NMaybe getChild_jarSource() {
    NMaybe result = (NMaybe) Util.demand(child_jarSource);
    child_jarSource = result;
    return result;
  }
  /**
   * Must not be called on a unique node. A null array returns this unchanged. Otherwise the array
   * is asserted empty, because this production has no annotations, and a fresh non-unique copy is
   * built from the same possibly still unforced children.
   */
  public final PinterfaceRootSpec updateAnnos(Object[] annos) {
		assert !isUnique;
		if (annos == null) return this;
		assert annos.length == 0;
		return new PinterfaceRootSpec(child_i, child_generateLocation, child_jarSource);
	}
  /**
   * Only child i is decorated. Index 1 or 2, and any out-of-range index, answer false, which is
   * why those children are read with childAsIs.
   */
  public boolean isChildDecorable(int index) {
    switch(index) {
    case i_i:
      return true;
    default:
      return false;
    }
    
  }
  /**
   * Forces and returns the child at the index. An index outside 0..2 gives null rather than an
   * exception.
   */
  public Object getChild(int index) {
    switch(index) {
    case i_i:
      return getChild_i();
    case i_generateLocation:
      return getChild_generateLocation();
    case i_jarSource:
      return getChild_jarSource();
    default:
      return null;
    
    }
  }
  /**
   * Returns the stored object without forcing it. This is a thunk before the first getter call and
   * the cached value after it.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case i_i:
      return child_i;
    case i_generateLocation:
      return child_generateLocation;
    case i_jarSource:
      return child_jarSource;
    default:
      return null;
    
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(int index) {
    switch(index) {
    default:
      return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Reads the shared table. It is null for any attribute this production leaves undefined, or
   * before initialization has run.
   */
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Child i is replaced by the context's undecorated view. The two Maybe children were never
   * decorated, so they are passed on exactly as stored.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinterfaceRootSpec(context.childUndecoratedLazy(i_i), child_generateLocation, child_jarSource);
  }
  
  /**
   * Every attribute is defined directly below, so the runtime never asks for a forward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // This can only be reached if the runtime calls evalForward despite hasForward being false.
    throw new SilverInternalError("Production silver:compiler:driver:util:interfaceRootSpec erroneously claimed to forward");
  }
  
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

public boolean getLocalIsForward(int key) {return localIsForward[key];}
public boolean isLocalDecorable(int key) {return localDecorable[key];}
public Lazy getLocal(int key) { return localAttributes[key]; }
public Lazy getLocalDecSite(int key) { return localDecSites[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
public String getName() {return "silver:compiler:driver:util:interfaceRootSpec";}
/**
 * Builds a new BaseTypeRep on each call; the type has no parameters.
 */
public final TypeRep getType() { return new BaseTypeRep("silver:compiler:driver:util:RootSpec"); }
/**
 * Runs once per production to fill the static tables. The order of statements matters only for
 * collection attributes: they are created before a base or piece is attached.
 */
static void initProductionAttributeDefinitions() {
    // grammarSource, and grammarTime and interfaceTime below, unwrap the matching Maybe from the
    // decorated InterfaceItems with fromJust. They therefore depend on the items actually
    // supplying that value.
    synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return ((NMaybe)context.childDecorated(i_i).synthesized(Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(178), Integer.valueOf(2), Integer.valueOf(178), Integer.valueOf(52), Integer.valueOf(7062), Integer.valueOf(7112)); }
};
    synthesizedAttributes[Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return ((NMaybe)context.childDecorated(i_i).synthesized(Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(179), Integer.valueOf(2), Integer.valueOf(179), Integer.valueOf(48), Integer.valueOf(7115), Integer.valueOf(7161)); }
};
    synthesizedAttributes[Init.silver_compiler_driver_util_interfaceTime__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return ((NMaybe)context.childDecorated(i_i).synthesized(Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItems)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(180), Integer.valueOf(2), Integer.valueOf(180), Integer.valueOf(52), Integer.valueOf(7164), Integer.valueOf(7214)); }
};
    // Passes the Maybe<String> child through unchanged, without decoration.
    synthesizedAttributes[Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return context.childAsIs(i_generateLocation); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(181), Integer.valueOf(2), Integer.valueOf(181), Integer.valueOf(42), Integer.valueOf(7217), Integer.valueOf(7257)); }
};
    // The collection object is created only if the slot is still empty. A collection placed there
    // earlier, together with whatever was attached to it, is kept rather than replaced.
    if (synthesizedAttributes[Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec] == null) {
      synthesizedAttributes[Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec] = new CAdirtyGrammars(Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return PapplySecond.invoke(new OriginContext(context.getNode(), null),new Isilver_core_Apply_List(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return Pguard.invoke(new OriginContext(context.getNode(), null),new Isilver_core_Alternative_List(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NMaybe)context.childAsIs(i_jarSource)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
          }
        }));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // For each grammar depending on this one, look it up and collect it if its interface is older
        return new Isilver_core_Bind_List().getMember_bind().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // lookupAll, using String equality, returns every value paired with this grammar's
            // declaredName in the inherited ifcDependentGrammars list. A name listed twice is
            // visited twice and can appear twice in the result.
            return PlookupAll.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), context.contextInheritedLazy(Init.silver_compiler_driver_util_ifcDependentGrammars__ON__silver_compiler_driver_util_RootSpec));
          }
        }), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] dependentArgs, final Object[] namedArgs) {
            return (ConsCell)new Isilver_core_Bind_List().getMember_bind().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // For each dependent name, searchEnvTree looks it up in the inherited
                // compiledGrammars tree. Each decorated RootSpec found is checked in turn, and a
                // name with no entry contributes nothing.
                return PsearchEnvTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Util.demandIndex(dependentArgs, 0);
                  }
                }), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec));
              }
            }), new NodeFactory<ConsCell>() {
              public final ConsCell invoke(final OriginContext originCtx, final Object[] compiledRootArgs, final Object[] namedArgs) {
                // Mapping a constant lambda over guard's list emits the dependent name once when
                // the test holds and nothing otherwise.
                return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
                  public final StringCatter invoke(final OriginContext originCtx, final Object[] unitArgs, final Object[] namedArgs) {
                    return (StringCatter)Util.demandIndex(dependentArgs, 0);
                  }
                  public final TypeRep getType(){return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("String"));}
                  public final String toString() {return "lambda at silver:compiler:driver:util:RootSpec.sv:189:4";}
                }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Pguard.invoke(originCtx, new Isilver_core_Alternative_List(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Example: this interfaceTime is 200 and dependent "a:b" was compiled with
                        // no jarSource and interfaceTime 150. The test is true, so "a:b" is
                        // collected. With interfaceTime 250, or with a jarSource, nothing is
                        // added.
                        return !(Boolean)((NMaybe)((DecoratedNode)Util.demandIndex(compiledRootArgs, 0)).synthesized(Init.silver_compiler_driver_util_jarSource__ON__silver_compiler_driver_util_RootSpec)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)
                            && ((Integer)context.synthesized(Init.silver_compiler_driver_util_interfaceTime__ON__silver_compiler_driver_util_RootSpec)).intValue()
                            > ((Integer)((DecoratedNode)Util.demandIndex(compiledRootArgs, 0)).synthesized(Init.silver_compiler_driver_util_interfaceTime__ON__silver_compiler_driver_util_RootSpec)).intValue();
                      }
                    }));
                  }
                })}, null);
              }
              public final TypeRep getType(){return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));}
              public final String toString() {return "lambda at silver:compiler:driver:util:RootSpec.sv:188:4";}
            }}, null);
          }
          public final TypeRep getType(){return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));}
          public final String toString() {return "lambda at silver:compiler:driver:util:RootSpec.sv:187:4";}
        }}, null);
      }
    })); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(185), Integer.valueOf(2), Integer.valueOf(191), Integer.valueOf(4), Integer.valueOf(7404), Integer.valueOf(7693)); }
});
    // recompiledGrammars gets an empty base, so only pieces added elsewhere can fill it.
    if (synthesizedAttributes[Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_RootSpec] == null) {
      synthesizedAttributes[Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_RootSpec] = new CArecompiledGrammars(Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_RootSpec);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return ConsCell.nil; }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(200), Integer.valueOf(2), Integer.valueOf(200), Integer.valueOf(31), Integer.valueOf(8160), Integer.valueOf(8189)); }
});
    // declaredName also comes from InterfaceItems via fromJust. dirtyGrammars uses it as the
    // lookup key into ifcDependentGrammars.
    synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return ((NMaybe)context.childDecorated(i_i).synthesized(Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(202), Integer.valueOf(2), Integer.valueOf(202), Integer.valueOf(50), Integer.valueOf(8193), Integer.valueOf(8241)); }
};
    // moduleNames and allGrammarDependencies take their base straight from the InterfaceItems
    // synthesized attributes of the same names.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = new CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(203), Integer.valueOf(2), Integer.valueOf(203), Integer.valueOf(48), Integer.valueOf(8244), Integer.valueOf(8290)); }
});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec] = new CAallGrammarDependencies(Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(203), Integer.valueOf(2), Integer.valueOf(203), Integer.valueOf(48), Integer.valueOf(8244), Integer.valueOf(8290)); }
});
    // grammarErrors and allFileErrors are always empty here.
    synthesizedAttributes[Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return ConsCell.nil; }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(204), Integer.valueOf(2), Integer.valueOf(204), Integer.valueOf(25), Integer.valueOf(8293), Integer.valueOf(8316)); }
};
    // missingModuleNames keeps each module name from InterfaceItems whose searchEnvTree lookup in
    // compiledGrammars returns an empty list. Example: names ["x","y"] where only "x" is compiled
    // gives ["y"]; an empty module list gives an empty result.
    localAttributes[Init.silver_compiler_driver_util_RootSpec_sv_206_8_missingModuleNames__ON__silver_compiler_driver_util_interfaceRootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return Pfilter.invoke(new OriginContext(context.getNode(), null),new NodeFactory<Boolean>() { public final Boolean invoke(final OriginContext originCtx, final Object[] moduleNameArgs, final Object[] namedArgs) { return Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PsearchEnvTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(moduleNameArgs, 0); } }), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec)); } })); }public final TypeRep getType(){return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));}public final String toString() {return "lambda at silver:compiler:driver:util:RootSpec.sv:207:11";} }, context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems)); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(206), Integer.valueOf(2), Integer.valueOf(207), Integer.valueOf(87), Integer.valueOf(8394), Integer.valueOf(8520)); }
};
    // parsingErrors pattern-matches on jarSource. The nested thunks are evaluated immediately, so
    // the attribute returns the finished list rather than a deferred value.
    synthesizedAttributes[Init.silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
    	// The scrutinee is read as-is, not decorated, and forced once when handed to the
    	// PatternLazy.
    	Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
    public final NMaybe eval() {
    	return (NMaybe)context.childAsIs(i_jarSource);
    }
});
    	return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
    	// This fallback raises an error naming the pattern's source position. It is evaluated only
    	// if neither branch below matches.
    	final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
    	return (ConsCell)Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:210:4\n"));
    }
});
    	return new PatternLazy<NMaybe, ConsCell>() {
    public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeNode) {
    	// Example: jarSource just "lib.jar" with missingModuleNames ["y"] gives one pair whose key
    	// is "lib.jar". Its single error reads "Missing transitive dependency y for this library;
    	// ..." and its location holds only the jar file, with every position field set to -1.
    	if (scrutineeNode instanceof Pjust) {
    		final Thunk<StringCatter> jarFile = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    public final StringCatter eval() {
    	return (StringCatter)((Pjust)scrutineeNode).getChild__G_0();
    }
});
    		// One error per missing module, reported against the jar file
    		return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NPair>() { public final NPair invoke(final OriginContext originCtx, final Object[] missingNameArgs, final Object[] namedArgs) { return new Ppair(false, jarFile, new ConsCell(new Perr(originCtx.makeNewConstructionOrigin(true), false, new Ploc(false, jarFile, Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("Missing transitive dependency "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(missingNameArgs, 0); } }), new StringCatter(" for this library; check that its dependencies are included.")}, null); } })}, null); } })), ConsCell.nil)); }public final TypeRep getType(){return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))));}public final String toString() {return "lambda at silver:compiler:driver:util:RootSpec.sv:210:4";} }, context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_206_8_missingModuleNames__ON__silver_compiler_driver_util_interfaceRootSpec)}, null);
    	}
    	// Without a jar source no errors are produced, and missingModuleNames is never evaluated.
    	if (scrutineeNode instanceof Pnothing) {
    		return ConsCell.nil;
    	}
    	return matchFail.eval();
    }
}.eval(context, matchExpr.eval());
    }
}).eval();
    }
}).eval(); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(209), Integer.valueOf(2), Integer.valueOf(215), Integer.valueOf(8), Integer.valueOf(8621), Integer.valueOf(8941)); }
};
    synthesizedAttributes[Init.silver_compiler_definition_core_allFileErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return ConsCell.nil; }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(216), Integer.valueOf(2), Integer.valueOf(216), Integer.valueOf(25), Integer.valueOf(8944), Integer.valueOf(8967)); }
};
    // jarName gets a nothing base, so only pieces contributed elsewhere can give it a value.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_jarName__ON__silver_compiler_driver_util_RootSpec] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_jarName__ON__silver_compiler_driver_util_RootSpec] = new CAjarName(Init.silver_compiler_definition_core_jarName__ON__silver_compiler_driver_util_RootSpec);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_jarName__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return new Pnothing(false); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(218), Integer.valueOf(2), Integer.valueOf(218), Integer.valueOf(27), Integer.valueOf(8971), Integer.valueOf(8996)); }
});
    // jarSource is exposed unchanged. dirtyGrammars reads this same attribute on other compiled
    // roots to skip jar-sourced dependents.
    synthesizedAttributes[Init.silver_compiler_driver_util_jarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return context.childAsIs(i_jarSource); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(219), Integer.valueOf(2), Integer.valueOf(219), Integer.valueOf(28), Integer.valueOf(8999), Integer.valueOf(9025)); }
};
    if (synthesizedAttributes[Init.silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec] == null) {
      synthesizedAttributes[Init.silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec] = new CAincludedJars(Init.silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec]).addPiece(new Lazy(){ public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
    	Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
    public final NMaybe eval() {
    	return (NMaybe)context.childAsIs(i_jarSource);
    }
});
    	return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
    	final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
    	return (ConsCell)Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:220:22\n"));
    }
});
    	return new PatternLazy<NMaybe, ConsCell>() {
    public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeNode) {
    	if (scrutineeNode instanceof Pjust) {
    		final Thunk<StringCatter> jarFile = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    public final StringCatter eval() {
    	return (StringCatter)((Pjust)scrutineeNode).getChild__G_0();
    }
});
    		// A one-element list holding the jar path thunk, which stays unforced until the list
    		// element is read.
    		return new ConsCell(jarFile, ConsCell.nil);
    	}
    	if (scrutineeNode instanceof Pnothing) {
    		return ConsCell.nil;
    	}
    	return matchFail.eval();
    }
}.eval(context, matchExpr.eval());
    }
}).eval();
    }
}).eval(); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(220), Integer.valueOf(2), Integer.valueOf(220), Integer.valueOf(77), Integer.valueOf(9028), Integer.valueOf(9103)); }
});
    // serInterface is always nothing for this production.
    synthesizedAttributes[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
    	return new Pnothing(false); }
    public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(221), Integer.valueOf(2), Integer.valueOf(221), Integer.valueOf(31), Integer.valueOf(9106), Integer.valueOf(9135)); }
};
}
/**
 * Runtime reflection hook that rebuilds this production from an AST and reports its shape: three
 * children, no annotations.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PinterfaceRootSpec> {
  /**
   * Checks the requested type, the child count and the annotation names in that order, each
   * failing with a SilverError, then reifies the children in index order.
   */
  public PinterfaceRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
    // unify must succeed against RootSpec. A request for any incompatible result type fails before
    // any child is looked at.
    if(!TypeRep.unify(resultType, givenType)) {
    	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:interfaceRootSpec AST.");
    }
    // Exactly three child ASTs are required; two or four are rejected.
    if (!(childASTs.length == 3)) {
      throw new SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected 3 child(ren), but got " + childASTs.length + ".");
    }
    
    // The expected list is empty, so any annotation name at all makes Arrays.equals false and
    // raises the error.
    final String[] expectedAnnotationNames = new String[]{};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    final java.lang.Object c_i;
    // A failure while reifying child i is wrapped with the production name, child name, child
    // count and index, so the trace shows which child was bad.
    try {
      c_i=Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), childASTs[i_i]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "i", 3, i_i, e);
    }
    final java.lang.Object c_generateLocation;
    try {
      // Both Maybe children are reified against Maybe<String>, matching the type in
      // getTypeUnparse.
      c_generateLocation=Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), childASTs[i_generateLocation]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "generateLocation", 3, i_generateLocation, e);
    }
    final java.lang.Object c_jarSource;
    try {
      c_jarSource=Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), childASTs[i_jarSource]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "jarSource", 3, i_jarSource, e);
    }
    
    
    
    // Builds through the three-argument constructor with already reified children, so the result
    // is not unique.
    return new PinterfaceRootSpec(c_i, c_generateLocation, c_jarSource);
  }
  /**
   * Reads the children by index without checks and ignores annos. The array must therefore have at
   * least three entries in child-index order.
   */
  public PinterfaceRootSpec constructDirect(final Object[] children, final Object[] annos) {
    final java.lang.Object c_i = children[i_i];
    final java.lang.Object c_generateLocation = children[i_generateLocation];
    final java.lang.Object c_jarSource = children[i_jarSource];
    
    return new PinterfaceRootSpec(c_i, c_generateLocation, c_jarSource);
  }
  public String getName() { return "silver:compiler:driver:util:interfaceRootSpec"; }
  /**
   * Links this production to the RootSpec nonterminal's shared descriptor.
   */
  public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() { return NRootSpec.nonterminalton; }
  public String getTypeUnparse() { return "(silver:compiler:driver:util:RootSpec ::= silver:compiler:driver:util:InterfaceItems silver:core:Maybe<String> silver:core:Maybe<String>)"; }
  public int getChildCount() { return 3; }
  public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return PinterfaceRootSpec.occurs_inh; }
  public String[] getChildNames() { return PinterfaceRootSpec.childNames; }
  public String[] getChildTypes() { return PinterfaceRootSpec.childTypes; }
  /**
   * Exposes the same static table instances use, so both see the same rows.
   */
  public Lazy[][] getChildInheritedAttributes() { return PinterfaceRootSpec.childInheritedAttributes; }
}
public RTTIManager.Prodleton<PinterfaceRootSpec> getProdleton() { return prodleton; }
/**
 * Function-value form of the production. invoke reads children by index and ignores originCtx and
 * annotations.
 */
public static final class Factory extends NodeFactory<NRootSpec> {
  public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PinterfaceRootSpec(false, children[i_i], children[i_generateLocation], children[i_jarSource]);
  }
  public final AppTypeRep getType() {
    // A three-argument function type from InterfaceItems, Maybe<String> and Maybe<String> to
    // RootSpec, built by nested application.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
  }
  public final String toString() { return "silver:compiler:driver:util:interfaceRootSpec"; }
}
}
