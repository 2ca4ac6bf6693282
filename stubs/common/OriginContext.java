// Stand-in for the runtime: where a value is built; it only passes the building node along.
package common;

import silver.core.NOriginInfo;

public final class OriginContext {
	private final Node node;

	public OriginContext(final Node node, final Object unused) {
		this.node = node;
	}

	public NOriginInfo makeNewConstructionOrigin(final boolean unused) {
		return new NOriginInfo(node);
	}
}
