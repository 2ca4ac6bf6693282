// Stand-in for the runtime: an undecorated tree node, a production's instance.
package common;

public abstract class Node {
	public final boolean isUnique;

	public Node(final boolean isUnique) {
		this.isUnique = isUnique;
	}

	public abstract String getName();
	public abstract Object getChild(int index);
	public abstract Object getChildLazy(int index);
	public abstract Lazy getSynthesized(int index);
	public abstract Lazy[] getChildInheritedAttributes(int index);
	public abstract Lazy getLocal(int index);
	public abstract Node evalUndecorate(DecoratedNode context);
	public abstract boolean hasForward();
	public abstract Node evalForward(DecoratedNode context);

	/** The nonterminal's default for a synthesized attribute that the production leaves unset. */
	public Lazy getDefaultSynthesized(final int index) {
		return null;
	}

	/**
	 * Decorates this node with its inherited attributes, each evaluated in the parent's context.
	 * A caller decorating a root passes its own parent, which may be null.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		return new DecoratedNode(this, parent, inheritedAttributes);
	}
}
