// Stand-in for the core library: filter(f, list), the elements for which f is true, in order.
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public final class Pfilter {
	public static ConsCell invoke(final OriginContext originCtx, final NodeFactory<Boolean> f, final Object list) {
		final ConsCell l = (ConsCell)Util.demand(list);
		if (l.nil()) return ConsCell.nil;
		// The whole rest is filtered before f sees the head, unlike the core library's lazy
		// filter.
		final ConsCell rest = invoke(originCtx, f, l.tail());
		return f.invoke(originCtx, new Object[]{l.head()}, null) ? new ConsCell(l.head(), rest) : rest;
	}
}
