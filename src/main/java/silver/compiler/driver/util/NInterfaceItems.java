/*
 * Base of InterfaceItems productions, with six synthesized and no inherited attributes taken from
 * Init. Unlike NInterfaceItem, it keeps no default table.
 */
package silver.compiler.driver.util;

import common.Node;

/**
 * The items of a compiled interface: each maybe… attribute is the first item's that is just, and
 * the lists are the items' lists appended in order.
 */
public abstract class NInterfaceItems extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_driver_util_InterfaceItems;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_driver_util_InterfaceItems;

	protected NInterfaceItems(final boolean isUnique) {
		super(isUnique);
	}
}
