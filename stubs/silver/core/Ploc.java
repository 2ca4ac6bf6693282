// Stand-in for the core library: the production loc(filename, line, column, endLine, endColumn, index, endIndex).
package silver.core;

import common.Util;

public final class Ploc extends NLocation {
	private final Object filename;
	private final Integer line;
	private final Integer column;

	/**
	 * This stub drops endLine, endColumn, index and endIndex, while the core library's loc keeps
	 * all seven.
	 */
	public Ploc(final boolean isUnique, final Object filename, final Integer line, final Integer column, final Integer endLine, final Integer endColumn, final Integer index, final Integer endIndex) {
		this.filename = filename;
		this.line = line;
		this.column = column;
	}

	public Ploc(final Object filename, final Integer line, final Integer column, final Integer endLine, final Integer endColumn, final Integer index, final Integer endIndex) {
		this(false, filename, line, column, endLine, endColumn, index, endIndex);
	}

	@Override
	public String toString() {
		return Util.demand(filename) + ":" + line + ":" + column;
	}
}
