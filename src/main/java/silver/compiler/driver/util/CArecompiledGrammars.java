/*
 * Merges contributions to recompiledGrammars by appending, a's names before b's. For example, [x]
 * with [y] gives [x, y].
 */
package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.ConsCell;

/**
 * The collection attribute recompiledGrammars :: [String], combined with ++.
 */
public class CArecompiledGrammars extends CollectionAttribute {
	public CArecompiledGrammars(final int index) {
		super(index);
	}

	protected Object combine(final Object a, final Object b) {
		return ConsCell.append(a, b);
	}
}
