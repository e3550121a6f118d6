// Stand-in for the game's ActionResult.
package net.minecraft.util;

public class ActionResult<T> {
	/**
	 * Keeps neither argument, unlike the game's version.
	 */
	public ActionResult(ActionResultType type, T result) {
	}
}
