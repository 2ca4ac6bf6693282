// Stand-in for the core library: the AST of a String.
package silver.core;

public final class PstringAST extends NAST {
	public final String value;

	public PstringAST(final String value) {
		this.value = value;
	}
}
