// Stand-in for the core library: applySecond(fa, fb) on lists, fb once for each element of fa.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class PapplySecond {
	public static ConsCell invoke(final OriginContext originCtx, final Isilver_core_Apply_List instance, final Object fa, final Object fb) {
		final ConsCell list = (ConsCell)Util.demand(fa);
		return list.nil() ? ConsCell.nil : ConsCell.append(fb, invoke(originCtx, instance, list.tail(), fb));
	}
}
