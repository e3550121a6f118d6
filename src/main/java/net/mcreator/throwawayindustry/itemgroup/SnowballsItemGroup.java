/*
 * Defines a creative-menu item group named "tabsnowballs" whose icon is a one-item stack of
 * Items.field_151126_ay and which shows no search bar; it is built in initElements and kept in the
 * static tab field.
 */
package net.mcreator.throwawayindustry.itemgroup;

import net.mcreator.throwawayindustry.ThrowawayIndustryModElements;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@ThrowawayIndustryModElements.ModElement.Tag
public class SnowballsItemGroup extends ThrowawayIndustryModElements.ModElement {
	public SnowballsItemGroup(ThrowawayIndustryModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		// The static tab stays null until this runs, so any code that reads tab must run after
		// initElements.
		tab = new ItemGroup("tabsnowballs") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(Items.field_151126_ay, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
	public static ItemGroup tab;
}
