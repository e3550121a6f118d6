// Stand-in for the game's NonNullList.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;

public class NonNullList<E> extends ArrayList<E> {
	/**
	 * Accepts nulls, unlike the game's list, which rejects them.
	 */
	public NonNullList(int size, E fill) {
		super(Collections.nCopies(size, fill));
	}
}
