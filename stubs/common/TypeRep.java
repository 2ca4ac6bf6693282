// Stand-in for the runtime: a type, as reify checks it. The types here are all ground.
package common;

public abstract class TypeRep {
	/** Ground types unify when they are the same; their readable forms are equal exactly then. */
	public static boolean unify(final TypeRep a, final TypeRep b) {
		return a.toString().equals(b.toString());
	}
}
