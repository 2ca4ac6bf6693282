/*
 * Looks a name up by demanding the tree, taking its pair list and passing it to lookupAll with
 * String equality. Every matching value is returned in list order.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.Util;

import silver.core.Isilver_core_Eq_String;
import silver.core.PlookupAll;

/**
 * searchEnvTree(name, tree): every value stored under name in the tree, in order; [] when none.
 */
public final class PsearchEnvTree {
	public static ConsCell invoke(final OriginContext originCtx, final Object name, final Object tree) {
		return PlookupAll.invoke(originCtx, new Isilver_core_Eq_String(), name, ((NEnvTree)Util.demand(tree)).pairs);
	}
}
