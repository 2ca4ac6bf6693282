// Stand-in for the core library: Pair.
package silver.core;

public abstract class NPair {
}
