// Stand-in for the core library: an abstract syntax tree of a value, as reify reads it.
package silver.core;

public abstract class NAST {
}
