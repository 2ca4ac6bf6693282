// Stand-in for the runtime: an attribute whose value is its base followed by each piece, combined
// with the collection's operator.
package common;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionAttribute implements Lazy {
	private Lazy base;
	private final List<Lazy> pieces = new ArrayList<>();

	/** index: the attribute's place among its nonterminal's synthesized attributes. */
	public CollectionAttribute(final int index) {
	}

	public void setBase(final Lazy base) {
		this.base = base;
	}

	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}

	/** The collection's operator. */
	protected abstract Object combine(Object a, Object b);

	public Object eval(final DecoratedNode context) {
		Object value = base == null ? null : Util.demand(base.eval(context));
		for (final Lazy piece : pieces) {
			final Object v = Util.demand(piece.eval(context));
			value = value == null ? v : combine(value, v);
		}
		return value;
	}
}
