/*
 * Merges two contributions to jarName by keeping a when it is a just, else returning b unchecked.
 * For example, combine(nothing, just("a.jar")) gives just("a.jar").
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;

import silver.core.NMaybe;

/**
 * The collection attribute jarName :: Maybe<String>, combined with orElse: the first that is just.
 */
public class CAjarName extends CollectionAttribute {
	public CAjarName(final int index) {
		super(index);
	}

	protected Object combine(final Object a, final Object b) {
		return (Boolean)((NMaybe)a).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe) ? a : b;
	}
}
