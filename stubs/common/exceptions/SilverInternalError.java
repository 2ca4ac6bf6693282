// Stand-in for the runtime: an error in the runtime or the generated code itself.
package common.exceptions;

public class SilverInternalError extends SilverException {
	public SilverInternalError(final String message) {
		super(message, null);
	}
}
