// Stand-in for the core library: the Semigroup instance of String.
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;

public final class Isilver_core_Semigroup_String {
	/** append(a, b): the text of a followed by the text of b. */
	public NodeFactory<StringCatter> getMember_append() {
		return new NodeFactory<StringCatter>() {
			public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new StringCatter(Util.demandIndex(args, 0).toString() + Util.demandIndex(args, 1));
			}
		};
	}
}
