/*
 * Merges contributions to includedJars by appending, a before b. For example, [a.jar] with [b.jar]
 * gives [a.jar, b.jar].
 */
package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.ConsCell;

/**
 * The collection attribute includedJars :: [String], combined with ++.
 */
public class CAincludedJars extends CollectionAttribute {
	public CAincludedJars(final int index) {
		super(index);
	}

	protected Object combine(final Object a, final Object b) {
		return ConsCell.append(a, b);
	}
}
