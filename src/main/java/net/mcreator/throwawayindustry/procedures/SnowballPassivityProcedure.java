/*
 * Registers a mod element through the Tag annotation and passes the shared instance and 4 to its
 * parent; executeProcedure takes a map of named dependencies.
 */
package net.mcreator.throwawayindustry.procedures;

import java.util.Map;

import net.mcreator.throwawayindustry.ThrowawayIndustryModElements;

@ThrowawayIndustryModElements.ModElement.Tag
public class SnowballPassivityProcedure extends ThrowawayIndustryModElements.ModElement {
	public SnowballPassivityProcedure(ThrowawayIndustryModElements instance) {
		super(instance, 4);
	}
	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}
