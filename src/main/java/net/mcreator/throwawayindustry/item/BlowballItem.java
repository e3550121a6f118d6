/*
 * Defines a rapid-fire throwable item and its projectile. initElements queues suppliers that build
 * the item and the projectile's entity type. Forge later fills the @ObjectHolder fields, and init
 * and both shoot overloads depend on those fields being set. During use, onUsingTick runs only on
 * the server: it finds a matching ammo stack, spawns a projectile through the first shoot
 * overload, spends ammo, runs a procedure and ends the use. The projectile draws as the item, runs
 * a hit procedure on living targets and removes itself once field_70254_i is set.
 */
package net.mcreator.throwawayindustry.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.mcreator.throwawayindustry.ThrowawayIndustryModElements;
import net.mcreator.throwawayindustry.itemgroup.SnowballsItemGroup;
import net.mcreator.throwawayindustry.procedures.BlowballBulletHitsLivingEntityProcedure;
import net.mcreator.throwawayindustry.procedures.SnowballPassivityProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Registers the blowball item and its projectile entity; the item fires one projectile on every
 * press, on its first use tick, rather than on release.
 */
@ThrowawayIndustryModElements.ModElement.Tag
public class BlowballItem extends ThrowawayIndustryModElements.ModElement {
	/**
	 * Forge fills this with the item registered as blowball; until then it is null, and every ammo
	 * predicate and pickup stack reads it.
	 */
	@ObjectHolder("throwaway_industry:blowball")
	public static final Item block = null;
	/**
	 * Every ArrowCustomEntity constructor and both shoot overloads use this injected type, and
	 * init registers its renderer, so it must be filled before client setup runs.
	 */
	@ObjectHolder("throwaway_industry:entitybulletblowball")
	public static final EntityType arrow = null;
	public BlowballItem(ThrowawayIndustryModElements instance) {
		super(instance, 21);
		}

	@Override
	public void initElements() {
		// The suppliers delay construction until the mod's registration pass reads these lists.
		elements.items
				.add(() -> new ItemRanged());
		// The custom client factory sends spawn packets to the packet constructor. Tracking range
		// 64 and update interval 1 keep client copies updated every tick.
		elements.entities
		.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
		.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
		.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletblowball").setRegistryName("entitybulletblowball"));

	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// The projectile is drawn as a sprite of the stack returned by func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager,Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(SnowballsItemGroup.tab).func_200917_a(16));
			setRegistryName("blowball");
		}
		/**
		 * This returns SUCCESS with the held stack even when there is no ammo; the ammo check
		 * happens later, in onUsingTick.
		 */
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}
		/**
		 * 72000 is the same for every stack; firing does not wait for it, because onUsingTick ends
		 * the use on its first pass.
		 */
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}
		/**
		 * Runs every tick during use; the first tick fires one projectile and ends the use.
		 */
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only the server runs this logic, so each use spawns one projectile rather than one
			// per side.
			if (!world.field_72995_K) {
				if(entityLiving instanceof ServerPlayerEntity) {
					ServerPlayerEntity entity = (ServerPlayerEntity)entityLiving;
					// The predicate compares only the item against a fresh stack of block, so any
					// stack of this item counts as ammo, whatever its count.
					ItemStack stack = ShootableItem.func_220005_a(entity,
							e -> e.func_77973_b() == new ItemStack(BlowballItem.block, 1).func_77973_b());
					// The result is compared by reference with the empty-stack constant. Only that
					// exact instance starts the fallback scan of the main inventory list, which
					// keeps the first matching slot it finds.
					if (stack == ItemStack.field_190927_a) {
						for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
							ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
							if (teststack != null && teststack.func_77973_b() == new ItemStack(BlowballItem.block, 1).func_77973_b()) {
								stack = teststack;
								break;
							}
						}
					}
					// A shot happens when the field_75098_d flag is set even if no ammo was found.
					// In that case stack may still be the empty constant, but the flag branch
					// below never touches it.
					if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
						// shoot doubles the power, so 0.9 gives velocity 1.8; damage is 1 and
						// knockback 3, and the item's field_77697_d supplies the random pitch
						// source.
						ArrowCustomEntity entityarrow = BlowballItem.shoot(world, entity, field_77697_d, 0.9f, 1, 3);
						// This acts on the held stack, not the ammo stack; the callback passes the
						// active hand.
						itemstack.func_222118_a(1, entity, e -> {
							e.func_213334_d(entity.func_184600_cs());
						});
						// Projectiles fired with the flag set get CREATIVE_ONLY pickup, and no
						// ammo is spent.
						if (entity.field_71075_bZ.field_75098_d)
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
						else if (new ItemStack(BlowballItem.block, 1).func_77984_f()) {
							// Only when func_96631_a returns true is one item removed and the
							// value reset to 0; the stack is removed from the inventory once
							// func_190926_b reports it.
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							stack.func_190918_g(1);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
						{
							// The procedure gets an empty dependency map.
							Map<String, Object> $_dependencies = new HashMap<>();
							SnowballPassivityProcedure.executeProcedure($_dependencies);
						}
					}
					// This runs whether or not a shot happened, so each use makes at most one
					// attempt.
					entity.func_184597_cx();
				}
			}
		}
	}
	/**
	 * With _interface, only the IRendersAsItem link is stripped off the client; the class itself
	 * loads on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The packet is ignored, and the type always comes from the injected arrow field.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type,World world) {
			super(type, world);
		}
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}
		/**
		 * Forge's spawning packet lets clients rebuild the entity through the custom client
		 * factory.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(BlowballItem.block, 1);
		}
		/**
		 * Picking the projectile up gives one blowball item.
		 */
		protected ItemStack func_184550_j() {
			return new ItemStack(BlowballItem.block, 1);
		}
		/**
		 * After the base handling, this passes func_85035_bI minus 1 to func_85034_r, calls
		 * func_212360_k, then runs the hit procedure with the struck entity under the key entity.
		 */
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			{
				entity.func_85034_r(entity.func_85035_bI() - 1);
			}
			func_212360_k();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				BlowballBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}
		public void func_70071_h_() {
			super.func_70071_h_();
			func_212360_k();
			// When field_70254_i is true after the base tick, the projectile removes itself in
			// that same tick.
			if (field_70254_i){
				{
					func_70106_y();
				}
			}
		}
	}
	/**
	 * The projectile is aimed along the shooter's func_70040_Z vector with velocity power*2 and
	 * inaccuracy 0. The throw sound's pitch is 1/(r*0.5+1)+power/2, where r from nextFloat lies in
	 * [0,1). For power 0.9 the pitch therefore falls in (1.117, 1.45].
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(
						new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1,
				1 / (random.nextFloat() * 0.5f + 1) + power / 2);
		return entityarrow;
	}
	/**
	 * This overload aims at a target with fixed values that match the item's shot: velocity 1.8,
	 * damage 1 and knockback 3. It adds inaccuracy 12, and its pitch has no power term, so it
	 * stays within (0.667, 1].
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double targetY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The y component is the height gap to targetY plus 0.2 times func_76133_a of dx*dx+dz*dz;
		// for dx 3 and dz 4 that argument is 25.
		entityarrow.func_70186_c(dx, targetY - entityarrow.func_226278_cu_() + (double)MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 1.8f, 12);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(1);
		entityarrow.func_70240_a(3);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(
						new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1,
				1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
