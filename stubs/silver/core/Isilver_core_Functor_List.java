// Stand-in for the core library: the Functor instance of lists.
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public final class Isilver_core_Functor_List {
	/** map(f, list): f applied to each element, in order. */
	public NodeFactory<ConsCell> getMember_map() {
		return new NodeFactory<ConsCell>() {
			public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final ConsCell list = (ConsCell)Util.demandIndex(args, 1);
				if (list.nil()) return ConsCell.nil;
				final NodeFactory<?> f = (NodeFactory<?>)Util.demandIndex(args, 0);
				// This stub applies f and maps the rest at once, unlike the core library's map,
				// which is lazy.
				return new ConsCell(f.invoke(originCtx, new Object[]{list.head()}, null), invoke(originCtx, new Object[]{f, list.tail()}, null));
			}
		};
	}
}
