// Stand-in for the core library: the AST of an Integer.
package silver.core;

public final class PintegerAST extends NAST {
	public final Integer value;

	public PintegerAST(final Integer value) {
		this.value = value;
	}
}
