// Stand-in for the core library: the Bind instance of lists.
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public final class Isilver_core_Bind_List {
	/** bind(list, f): f applied to each element, the resulting lists appended in order. */
	public NodeFactory<ConsCell> getMember_bind() {
		return new NodeFactory<ConsCell>() {
			public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final ConsCell list = (ConsCell)Util.demandIndex(args, 0);
				if (list.nil()) return ConsCell.nil;
				final NodeFactory<?> f = (NodeFactory<?>)Util.demandIndex(args, 1);
				return ConsCell.append(f.invoke(originCtx, new Object[]{list.head()}, null), invoke(originCtx, new Object[]{list.tail(), f}, null));
			}
		};
	}
}
