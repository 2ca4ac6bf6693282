// Stand-in for the runtime: a function value; productions and lambdas are passed as these.
package common;

public abstract class NodeFactory<T> {
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);
}
