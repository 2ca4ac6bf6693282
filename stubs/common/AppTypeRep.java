// Stand-in for the runtime: a type constructor applied to an argument, such as Maybe<String>.
package common;

public final class AppTypeRep extends TypeRep {
	public final TypeRep constructorType;
	public final TypeRep argumentType;

	public AppTypeRep(final TypeRep constructorType, final TypeRep argumentType) {
		this.constructorType = constructorType;
		this.argumentType = argumentType;
	}

	@Override
	public String toString() {
		return constructorType + "<" + argumentType + ">";
	}
}
