// Stand-in for the core library: null(list), whether the list is empty.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Pnull {
	public static Boolean invoke(final OriginContext originCtx, final Object list) {
		return ((ConsCell)Util.demand(list)).nil();
	}
}
