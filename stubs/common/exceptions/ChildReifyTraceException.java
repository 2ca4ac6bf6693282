// Stand-in for the runtime: a child of a production that failed to reify.
package common.exceptions;

public class ChildReifyTraceException extends SilverException {
	public ChildReifyTraceException(final String production, final String child, final int count, final int index, final Throwable cause) {
		super("While reifying child " + (index + 1) + " of " + count + " (" + child + ") of production " + production + ": " + cause.getMessage(), cause);
	}
}
