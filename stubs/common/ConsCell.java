// Stand-in for the runtime: the list. Head and tail may be thunks; they are demanded when read.
package common;

public final class ConsCell {
	public static final ConsCell nil = new ConsCell(null, null);

	private Object head;
	private Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean nil() {
		return this == nil;
	}

	public Object head() {
		return head = Util.demand(head);
	}

	public ConsCell tail() {
		return (ConsCell)(tail = Util.demand(tail));
	}

	/** The list a followed by the list b; b is not demanded until a is used up. */
	public static ConsCell append(final Object a, final Object b) {
		final ConsCell l = (ConsCell)Util.demand(a);
		return l.nil() ? (ConsCell)Util.demand(b) : new ConsCell(l.head, new Thunk<ConsCell>(() -> append(l.tail(), b)));
	}

	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder("[");
		for (ConsCell l = this; !l.nil(); l = l.tail()) {
			s.append(l == this ? "" : ", ").append(l.head());
		}
		return s.append("]").toString();
	}
}
