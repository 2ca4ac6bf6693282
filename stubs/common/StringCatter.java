// Stand-in for the runtime: the string value, equal when the text is equal.
package common;

public final class StringCatter {
	private final String text;

	public StringCatter(final String text) {
		this.text = text;
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof StringCatter && text.equals(o.toString());
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	@Override
	public String toString() {
		return text;
	}
}
