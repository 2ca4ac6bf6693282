// Stand-in for the core library: Maybe, answering fromJust and isJust without decoration.
package silver.core;

public abstract class NMaybe {
	public abstract Object synthesized(int index);
}
