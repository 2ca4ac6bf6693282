/*
 * Wraps an env tree's pair list as given; searchEnvTree reads the package-private field directly.
 */
package silver.compiler.definition.env;

/**
 * An env tree in its plainest form: the (name, value) pairs it is built from, a list of Pair,
 * searched in order by searchEnvTree.
 */
public final class NEnvTree {
	final Object pairs;

	public NEnvTree(final Object pairs) {
		this.pairs = pairs;
	}
}
