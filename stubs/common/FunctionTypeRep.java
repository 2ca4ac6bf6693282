// Stand-in for the runtime: the type constructor of a function of some arity.
package common;

public final class FunctionTypeRep extends TypeRep {
	private final int arity;

	public FunctionTypeRep(final int arity, final String[] namedParams) {
		this.arity = arity;
	}

	@Override
	public String toString() {
		return "Function" + arity;
	}
}
