// Stand-in for the core library: error(message), which stops the evaluation.
package silver.core;

import common.OriginContext;
import common.exceptions.SilverError;

public final class Perror {
	public static Object invoke(final OriginContext originCtx, final Object message) {
		throw new SilverError(message.toString());
	}
}
