/*
 * Base of every InterfaceItem production. It takes its attribute counts from Init and keeps one
 * static table of default synthesized attributes, built once when the class loads. Each production
 * fills only its own entries of synthesizedAttributes, and getDefaultSynthesized answers from the
 * shared table.
 */
package silver.compiler.driver.util;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;

import silver.core.Pnothing;

/**
 * One fact of a compiled interface. An item gives the attributes of its fact; every other
 * attribute takes the default here: nothing() for each maybe…, [] for the lists.
 */
public abstract class NInterfaceItem extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_driver_util_InterfaceItem;
	/**
	 * Length 0, since InterfaceItem has no inherited attributes.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_driver_util_InterfaceItem;
	public static final RTTIManager.Nonterminalton<NInterfaceItem> nonterminalton = new RTTIManager.Nonterminalton<NInterfaceItem>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	static {
		// nothing builds a new Pnothing on each eval, while nil always returns the one
		// ConsCell.nil.
		final Lazy nothing = new Lazy() { public final Object eval(final DecoratedNode context) { return new Pnothing(false); } };
		final Lazy nil = new Lazy() { public final Object eval(final DecoratedNode context) { return ConsCell.nil; } };
		// Index 0, isEqual, gets no default and stays null.
		defaultSynthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] = nothing;
		defaultSynthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = nothing;
		defaultSynthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem] = nothing;
		defaultSynthesizedAttributes[Init.silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem] = nothing;
		defaultSynthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem] = nil;
		defaultSynthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] = nil;
	}

	protected NInterfaceItem(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public Lazy getDefaultSynthesized(final int index) {
		// Gives null for isEqual. An index of 7 or more throws ArrayIndexOutOfBoundsException.
		return defaultSynthesizedAttributes[index];
	}
}
