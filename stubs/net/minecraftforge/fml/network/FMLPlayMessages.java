// Stand-in for the loader's spawn message of a modded entity.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class FMLPlayMessages {
	public static class SpawnEntity implements IPacket<Object> {
		private final EntityType<?> type;
		private final double x, y, z;

		/**
		 * Keeps only type and position, whereas the loader's message also carries id, UUID,
		 * rotation and motion.
		 */
		SpawnEntity(Entity entity) {
			type = entity.type;
			x = entity.posX;
			y = entity.posY;
			z = entity.posZ;
		}

		public Entity spawn(World clientWorld) {
			Entity entity = type.customClientFactory.apply(this, clientWorld);
			entity.posX = x;
			entity.posY = y;
			entity.posZ = z;
			clientWorld.func_217376_c(entity);
			return entity;
		}
	}
}
