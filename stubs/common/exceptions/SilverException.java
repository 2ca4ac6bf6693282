// Stand-in for the runtime: the unchecked base of its exceptions.
package common.exceptions;

public class SilverException extends RuntimeException {
	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
