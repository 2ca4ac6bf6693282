// Stand-in for the core library: the AST of a list.
package silver.core;

public final class PlistAST extends NAST {
	public final NAST[] items;

	public PlistAST(final NAST... items) {
		this.items = items;
	}
}
