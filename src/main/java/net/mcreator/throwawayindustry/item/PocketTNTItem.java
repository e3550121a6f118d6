/*
 * Element with sort id 37 that adds a supplier for an item named pocket_tnt in
 * TIMiscalleneousItemGroup's tab. The block field stays null until the loader fills it with the
 * registered instance by its ObjectHolder name.
 */
package net.mcreator.throwawayindustry.item;

import net.mcreator.throwawayindustry.ThrowawayIndustryModElements;
import net.mcreator.throwawayindustry.itemgroup.TIMiscalleneousItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@ThrowawayIndustryModElements.ModElement.Tag
public class PocketTNTItem extends ThrowawayIndustryModElements.ModElement {
	@ObjectHolder("throwaway_industry:pocket_tnt")
	public static final Item block = null;
	public PocketTNTItem(ThrowawayIndustryModElements instance) {
		super(instance, 37);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(TIMiscalleneousItemGroup.tab));
			setRegistryName("pocket_tnt");
		}
	}
}
