/*
 * Merges contributions to moduleNames by appending, a before b. For example, [app:b] with [lib:a]
 * gives [app:b, lib:a].
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.ConsCell;

/**
 * The collection attribute moduleNames :: [String], combined with ++.
 */
public class CAmoduleNames extends CollectionAttribute {
	public CAmoduleNames(final int index) {
		super(index);
	}

	protected Object combine(final Object a, final Object b) {
		return ConsCell.append(a, b);
	}
}
