// Stand-in for the core library: lookupAll(key, pairs), every second of the pairs whose first equals key, in order.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class PlookupAll {
	public static ConsCell invoke(final OriginContext originCtx, final Isilver_core_Eq_String instance, final Object key, final Object pairs) {
		final ConsCell l = (ConsCell)Util.demand(pairs);
		if (l.nil()) return ConsCell.nil;
		final Ppair p = (Ppair)l.head();
		final ConsCell rest = invoke(originCtx, instance, key, l.tail());
		return p.getChild_fst().equals(Util.demand(key)) ? new ConsCell(p.getChild_snd(), rest) : rest;
	}
}
