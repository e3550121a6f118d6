/*
 * Defines a creative-menu item group named "tabti_miscalleneous" that has no search bar and uses
 * PocketTNTItem.block as its icon; it is built in initElements and held in the static tab field.
 */
package net.mcreator.throwawayindustry.itemgroup;

import net.mcreator.throwawayindustry.ThrowawayIndustryModElements;
import net.mcreator.throwawayindustry.item.PocketTNTItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@ThrowawayIndustryModElements.ModElement.Tag
public class TIMiscalleneousItemGroup extends ThrowawayIndustryModElements.ModElement {
	public TIMiscalleneousItemGroup(ThrowawayIndustryModElements instance) {
		super(instance, 38);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabti_miscalleneous") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// PocketTNTItem.block is read only when the icon is requested, not when the tab is
				// created, so that field just needs to be set by then.
				return new ItemStack(PocketTNTItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
	public static ItemGroup tab;
}
