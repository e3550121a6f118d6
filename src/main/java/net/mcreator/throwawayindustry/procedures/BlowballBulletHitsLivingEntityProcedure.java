/*
 * Element with sort id 20 whose static procedure takes the hit entity from a dependency map and
 * applies the poison effect to it through func_195064_c.
 */
package net.mcreator.throwawayindustry.procedures;

import java.util.Map;

import net.mcreator.throwawayindustry.ThrowawayIndustryModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

@ThrowawayIndustryModElements.ModElement.Tag
public class BlowballBulletHitsLivingEntityProcedure extends ThrowawayIndustryModElements.ModElement {
	public BlowballBulletHitsLivingEntityProcedure(ThrowawayIndustryModElements instance) {
		super(instance, 20);
	}
	/**
	 * Poisons the hit entity for 60 ticks at amplifier 0, as a blown dart would.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a null value are treated alike: an error line goes to System.err and
		// the method returns without throwing.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure BlowballBulletHitsLivingEntity!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Entities that are not living are left unchanged.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76436_u, 60, 0));
	}
}
