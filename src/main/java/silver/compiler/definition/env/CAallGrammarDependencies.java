/*
 * Merges contributions to allGrammarDependencies by appending with a's elements first. For
 * example, [lib:util] combined with [lib:a] gives [lib:util, lib:a].
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.ConsCell;

/**
 * The collection attribute allGrammarDependencies :: [String], combined with ++.
 */
public class CAallGrammarDependencies extends CollectionAttribute {
	public CAallGrammarDependencies(final int index) {
		super(index);
	}

	protected Object combine(final Object a, final Object b) {
		return ConsCell.append(a, b);
	}
}
