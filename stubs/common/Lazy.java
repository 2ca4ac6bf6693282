// Stand-in for the runtime: an attribute's definition, evaluated in a decorated node's context.
package common;

public interface Lazy {
	Object eval(DecoratedNode context);
}
