/*
 * Base of RootSpec productions, with sixteen synthesized and two inherited attributes taken from
 * Init. occurs_inh has one slot per inherited attribute, left null here. The inherited array the
 * example passes to decorate has the same length.
 */
package silver.compiler.driver.util;

import common.Node;
import common.RTTIManager;

/**
 * A grammar's root: built from its source files or, by interfaceRootSpec, from a compiled
 * interface. Inherited: ifcDependentGrammars and compiledGrammars.
 */
public abstract class NRootSpec extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_driver_util_RootSpec;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_driver_util_RootSpec;
	public static final RTTIManager.Nonterminalton<NRootSpec> nonterminalton = new RTTIManager.Nonterminalton<NRootSpec>();

	protected NRootSpec(final boolean isUnique) {
		super(isUnique);
	}
}
