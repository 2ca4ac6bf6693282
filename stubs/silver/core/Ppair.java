// Stand-in for the core library: the production pair(fst, snd).
package silver.core;

import common.Util;

public final class Ppair extends NPair {
	private Object fst;
	private Object snd;

	public Ppair(final boolean isUnique, final Object fst, final Object snd) {
		this.fst = fst;
		this.snd = snd;
	}

	public Object getChild_fst() {
		return fst = Util.demand(fst);
	}

	public Object getChild_snd() {
		return snd = Util.demand(snd);
	}

	@Override
	public String toString() {
		return "(" + getChild_fst() + ", " + getChild_snd() + ")";
	}
}
