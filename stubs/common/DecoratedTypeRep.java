// Stand-in for the runtime: the type of a decorated node.
package common;

public final class DecoratedTypeRep extends TypeRep {
	private final TypeRep nodeType;

	public DecoratedTypeRep(final TypeRep nodeType) {
		this.nodeType = nodeType;
	}

	@Override
	public String toString() {
		return "Decorated " + nodeType;
	}
}
