// Stand-in for the runtime: a node with its inherited attributes; every value is computed once and kept.
package common;

import common.exceptions.SilverError;
import java.util.HashMap;
import java.util.Map;

public final class DecoratedNode {
	public final OriginContext originCtx;
	private final Node self;
	private final DecoratedNode parent;
	private final Lazy[] inheritedAttributes;
	private final Map<Integer, Object> synthesizedValues = new HashMap<>();
	private final Map<Integer, Object> inheritedValues = new HashMap<>();
	private final Map<Integer, Object> localValues = new HashMap<>();
	private final Map<Integer, DecoratedNode> children = new HashMap<>();

	DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inheritedAttributes;
		this.originCtx = new OriginContext(self, null);
	}

	public Node getNode() {
		return self;
	}

	public Object synthesized(final int index) {
		if (!synthesizedValues.containsKey(index)) {
			Lazy l = self.getSynthesized(index);
			if (l == null) l = self.getDefaultSynthesized(index);
			// evalForward is never consulted in this stub, so an attribute with no equation and no
			// default throws, whereas the runtime takes it from a forwarding production's forward.
			if (l == null) throw new SilverError("Production " + self.getName() + " has no synthesized attribute " + index + ".");
			synthesizedValues.put(index, Util.demand(l.eval(this)));
		}
		return synthesizedValues.get(index);
	}

	private Object inherited(final int index) {
		if (!inheritedValues.containsKey(index)) {
			final Lazy l = inheritedAttributes == null || index >= inheritedAttributes.length ? null : inheritedAttributes[index];
			if (l == null) throw new SilverError("Node of production " + self.getName() + " has no inherited attribute " + index + ".");
			inheritedValues.put(index, Util.demand(l.eval(parent)));
		}
		return inheritedValues.get(index);
	}

	private Object local(final int index) {
		if (!localValues.containsKey(index)) {
			localValues.put(index, Util.demand(self.getLocal(index).eval(this)));
		}
		return localValues.get(index);
	}

	/** The child decorated with the inherited attributes the production gives it. */
	public DecoratedNode childDecorated(final int index) {
		return children.computeIfAbsent(index, i -> ((Node)self.getChild(i)).decorate(this, self.getChildInheritedAttributes(i)));
	}

	public Object childAsIs(final int index) {
		return self.getChild(index);
	}

	public Object childAsIsLazy(final int index) {
		return self.getChildLazy(index);
	}

	public Object childDecoratedSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(() -> childDecorated(child).synthesized(attribute));
	}

	public Object contextSynthesizedLazy(final int index) {
		return new Thunk<Object>(() -> synthesized(index));
	}

	public Object contextInheritedLazy(final int index) {
		return new Thunk<Object>(() -> inherited(index));
	}

	public Object localAsIsLazy(final int index) {
		return new Thunk<Object>(() -> local(index));
	}

	public Object childUndecoratedLazy(final int index) {
		return new Thunk<Object>(() -> childDecorated(index).undecorate());
	}

	/** The plain node again, as the production rebuilds it from this decoration. */
	public Node undecorate() {
		return self.evalUndecorate(this);
	}
}
