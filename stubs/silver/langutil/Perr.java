// Stand-in for the core library: an error message at a location.
package silver.langutil;

import common.Util;
import silver.core.NLocation;
import silver.core.NOriginInfo;

public final class Perr {
	private final NLocation location;
	private Object message;

	/**
	 * This stub drops origin and isUnique, which the runtime keeps.
	 */
	public Perr(final NOriginInfo origin, final boolean isUnique, final NLocation location, final Object message) {
		this.location = location;
		this.message = message;
	}

	public NLocation getChild_loc() {
		return location;
	}

	public Object getChild_msg() {
		return message = Util.demand(message);
	}

	@Override
	public String toString() {
		return location + ": error: " + getChild_msg();
	}
}
