// Stand-in for the loader's ForgeRegistries; the sound registry holds the game's snowball-throw sound.
package net.minecraftforge.registries;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final ForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>();
	public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
	static {
		SOUND_EVENTS.register(new SoundEvent().setRegistryName("minecraft:entity.snowball.throw"));
	}
}
