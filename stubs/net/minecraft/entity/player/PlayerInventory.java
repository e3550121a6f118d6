// Stand-in for the game's PlayerInventory: 36 main slots and the off hand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
	public final NonNullList<ItemStack> field_70462_a = new NonNullList<>(36, ItemStack.field_190927_a);
	public ItemStack offHand = ItemStack.field_190927_a;
	public int currentItem;

	public void func_184437_d(ItemStack stack) {
		field_70462_a.replaceAll(slot -> slot == stack ? ItemStack.field_190927_a : slot);
		if (offHand == stack)
			offHand = ItemStack.field_190927_a;
	}
}
