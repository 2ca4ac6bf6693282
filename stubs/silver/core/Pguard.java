// Stand-in for the core library: guard(test) on lists, one unit element when test holds, none otherwise.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Pguard {
	private static final Object unit = new Object();

	public static ConsCell invoke(final OriginContext originCtx, final Isilver_core_Alternative_List instance, final Object test) {
		return (Boolean)Util.demand(test) ? new ConsCell(unit, ConsCell.nil) : ConsCell.nil;
	}
}
