// Stand-in for the game's AbstractArrowEntity: its shot, flight, hit and landing.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends Entity {
	public AbstractArrowEntity.PickupStatus field_70251_a = PickupStatus.DISALLOWED;
	protected boolean field_70254_i;
	public double damage = 2;
	public int knockbackStrength;
	public boolean critical;
	private Entity shooter;

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
		this(type, world);
		posX = x;
		posY = y;
		posZ = z;
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_(), world);
		this.shooter = shooter;
		if (shooter instanceof PlayerEntity)
			field_70251_a = PickupStatus.ALLOWED;
	}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double length = Math.sqrt(x * x + y * y + z * z);
		motionX = (x / length + rand.nextGaussian() * 0.0075 * inaccuracy) * velocity;
		motionY = (y / length + rand.nextGaussian() * 0.0075 * inaccuracy) * velocity;
		motionZ = (z / length + rand.nextGaussian() * 0.0075 * inaccuracy) * velocity;
	}

	public void func_70243_d(boolean critical) { this.critical = critical; }

	public void func_70239_b(double damage) { this.damage = damage; }

	public void func_70240_a(int knockback) { knockbackStrength = knockback; }

	public Entity func_212360_k() { return shooter; }

	protected void func_184548_a(LivingEntity living) {}

	protected abstract ItemStack func_184550_j();

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70254_i)
			return;
		double x = posX, y = posY, z = posZ;
		posX += motionX;
		posY += motionY;
		posZ += motionZ;
		for (Entity entity : field_70170_p.entities)
			if (entity instanceof LivingEntity && entity != shooter && crosses(x, y, z, entity)) {
				LivingEntity living = (LivingEntity) entity;
				// Damage is speed times the damage value, rounded up, with nothing added for a
				// critical shot, while the game adds a random bonus to critical arrows.
				living.health -= (float) Math.ceil(Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ) * damage);
				living.func_85034_r(living.func_85035_bI() + 1);
				double horizontal = Math.sqrt(motionX * motionX + motionZ * motionZ);
				if (horizontal > 0) {
					// Knockback here is horizontal only, while the game also lifts the target
					// slightly.
					living.motionX += motionX / horizontal * knockbackStrength * 0.6;
					living.motionZ += motionZ / horizontal * knockbackStrength * 0.6;
				}
				func_184548_a(living);
				func_70106_y();
				return;
			}
		// Landing here means only reaching height 0, while the game stops arrows on blocks.
		if (posY <= 0) {
			posY = 0;
			field_70254_i = true;
		} else {
			// Air drag, then gravity.
			motionX *= 0.99;
			motionY = motionY * 0.99 - 0.05;
			motionZ *= 0.99;
		}
	}

	private boolean crosses(double x, double y, double z, Entity entity) {
		double[] from = {x, y, z}, move = {posX - x, posY - y, posZ - z};
		// Every target gets a fixed 0.6 by 1.8 box here, while the game uses each entity's own
		// bounding box.
		double[] low = {entity.posX - 0.3, entity.posY, entity.posZ - 0.3}, high = {entity.posX + 0.3, entity.posY + 1.8, entity.posZ + 0.3};
		double enter = 0, leave = 1;
		for (int i = 0; i < 3; i++) {
			if (move[i] == 0) {
				if (from[i] < low[i] || from[i] > high[i])
					return false;
				continue;
			}
			double a = (low[i] - from[i]) / move[i], b = (high[i] - from[i]) / move[i];
			enter = Math.max(enter, Math.min(a, b));
			leave = Math.min(leave, Math.max(a, b));
		}
		return enter <= leave;
	}

	public enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
