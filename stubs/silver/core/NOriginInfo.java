// Stand-in for the core library: the origin of a new node; it only carries the node that built it.
package silver.core;

public final class NOriginInfo {
	public final Object origin;

	public NOriginInfo(final Object origin) {
		this.origin = origin;
	}
}
