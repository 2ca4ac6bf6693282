// Stand-in for the runtime: a pattern match over a scrutinee, evaluated in a decorated node's context.
package common;

public interface PatternLazy<S, T> {
	T eval(DecoratedNode context, S scrutinee);
}
