// Stand-in for the game's LivingEntity: health, stuck arrows, knockback motion, effects and the held use.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class LivingEntity extends Entity {
	public float health = 20;
	public final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
	private int arrowCount, useCount;
	private Hand activeHand;
	private ItemStack activeStack;

	public LivingEntity(EntityType<?> type, World world) {
		super(type, world);
	}

	public int func_85035_bI() { return arrowCount; }

	public void func_85034_r(int count) { arrowCount = count; }

	/**
	 * Every hand holds the empty stack in this stub, while the game returns the stack equipped in
	 * that hand.
	 */
	public ItemStack func_184586_b(Hand hand) { return ItemStack.field_190927_a; }

	public Hand func_184600_cs() { return activeHand; }

	public void func_184598_c(Hand hand) {
		activeHand = hand;
		activeStack = func_184586_b(hand);
		useCount = activeStack.func_77973_b().func_77626_a(activeStack);
	}

	public void func_184597_cx() {
		if (activeStack != null)
			activeStack.func_77973_b().func_77615_a(activeStack, field_70170_p, this, useCount);
		activeStack = null;
	}

	public void func_213334_d(Hand hand) {}

	public void func_195064_c(EffectInstance effect) { effects.put(effect.effect, effect); }

	public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }

	@Override
	public void func_70071_h_() {
		if (activeStack != null)
			activeStack.func_77973_b().onUsingTick(activeStack, this, useCount--);
	}

	@Override
	public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
}
