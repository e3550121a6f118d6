// Stand-in for the game's Entity.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.network.IPacket;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public final EntityType<?> type;
	public double posX, posY, posZ, motionX, motionY, motionZ;
	public float rotationYaw, rotationPitch;
	public boolean removed, silent;
	protected final Random rand = new Random();

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		field_70170_p = world;
	}

	public double func_226277_ct_() { return posX; }

	public double func_226278_cu_() { return posY; }

	public double func_226281_cx_() { return posZ; }

	public Vec3d func_70040_Z() {
		double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * Eye height is a fixed 1.62 for every entity in this stub, while the game derives it from
	 * each entity's size and pose.
	 */
	public float func_70047_e() { return 1.62F; }

	public void func_70106_y() { removed = true; }

	public void func_174810_b(boolean silent) { this.silent = silent; }

	public void func_70071_h_() {}

	public abstract IPacket<?> func_213297_N();
}
