// Stand-in for the runtime: the error that a failed check or error() throws.
package common.exceptions;

public class SilverError extends SilverException {
	public SilverError(final String message) {
		super(message, null);
	}
}
