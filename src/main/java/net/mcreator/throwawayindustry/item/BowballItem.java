/*
 * Defines a charge-and-release throwable item and its projectile. It follows the blowball pattern,
 * but the shot comes from func_77615_a, which runs when the use ends, instead of from every use
 * tick. On the server that method finds one ammo stack of this item and fires through the first
 * shoot overload with fixed power 1, damage 2.5 and knockback 1. It then spends ammo and runs a
 * procedure. The @ObjectHolder fields must be injected before init or any shoot call reads them,
 * and this projectile's hit handler runs no procedure.
 */
package net.mcreator.throwawayindustry.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.throwawayindustry.ThrowawayIndustryModElements;
import net.mcreator.throwawayindustry.itemgroup.SnowballsItemGroup;
import net.mcreator.throwawayindustry.procedures.SnowballPassivityProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.util.ITooltipFlag;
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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@ThrowawayIndustryModElements.ModElement.Tag
public class BowballItem extends ThrowawayIndustryModElements.ModElement {
	/**
	 * Injected item registered as bowball; the ammo predicates and pickup stacks compare against
	 * it, and it is null before injection.
	 */
	@ObjectHolder("throwaway_industry:bowball")
	public static final Item block = null;
	/**
	 * Injected projectile type read by every constructor, both shoot overloads and init's renderer
	 * registration.
	 */
	@ObjectHolder("throwaway_industry:entitybulletbowball")
	public static final EntityType arrow = null;
	public BowballItem(ThrowawayIndustryModElements instance) {
		super(instance, 11);
		}

	@Override
	public void initElements() {
		// These are deferred suppliers: nothing is built until registration reads the lists.
		elements.items
				.add(() -> new ItemRanged());
		// The packet constructor serves as the client factory; the entity is tracked within 64 and
		// updated every tick.
		elements.entities
		.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
		.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
		.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletbowball").setRegistryName("entitybulletbowball"));

	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager,Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(SnowballsItemGroup.tab).func_200917_a(16));
			setRegistryName("bowball");
		}
		/**
		 * This always returns SUCCESS with the held stack; ammo is only checked when the use ends.
		 */
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// This literal line is added after whatever the superclass added.
			list.add(new StringTextComponent("Acts like a bow, except a bit worse"));
		}
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}
		/**
		 * 72000 is fixed; the release handler ignores how long the item was held.
		 */
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}
		/**
		 * timeLeft is unused, so every release fires at the same strength no matter how long the
		 * item was charged.
		 */
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
				if (!world.field_72995_K) {
					if(entityLiving instanceof ServerPlayerEntity) {
						ServerPlayerEntity entity = (ServerPlayerEntity)entityLiving;
						// Any stack whose item equals block counts as ammo.
						ItemStack stack = ShootableItem.func_220005_a(entity,
								e -> e.func_77973_b() == new ItemStack(BowballItem.block, 1).func_77973_b());
						// The reference check against the empty constant decides whether to scan
						// the main inventory list, stopping at the first matching slot.
						if (stack == ItemStack.field_190927_a) {
							for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
								ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
								if (teststack != null
										&& teststack.func_77973_b() == new ItemStack(BowballItem.block, 1).func_77973_b()) {
									stack = teststack;
									break;
								}
							}
						}
						// With field_75098_d set, a shot fires even without ammo, and stack is
						// never used on that path.
						if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
							// Power 1 becomes velocity 2 inside shoot; damage is 2.5 and knockback
							// 1.
							ArrowCustomEntity entityarrow = BowballItem.shoot(world, entity, field_77697_d, 1, 2.5, 1);
							// This acts on the item being used, separately from the ammo consumed
							// below.
							itemstack.func_222118_a(1, entity, e -> {
								e.func_213334_d(entity.func_184600_cs());
							});
							// Shots fired with the flag set can only be picked up as
							// CREATIVE_ONLY, and no ammo is spent.
							if (entity.field_71075_bZ.field_75098_d)
								entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
							else if (new ItemStack(BowballItem.block, 1).func_77984_f()) {
								// One item is removed and the value reset to 0 only when
								// func_96631_a returns true; the stack is removed from the
								// inventory once it reports func_190926_b.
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
								// An empty dependency map is passed to the procedure.
								Map<String, Object> $_dependencies = new HashMap<>();
								SnowballPassivityProcedure.executeProcedure($_dependencies);
							}
						}
					}
				}
		}
	}
	/**
	 * Only the IRendersAsItem interface is client-only; the entity class exists on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The spawn packet is not read; the injected arrow type is used instead.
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
		 * The Forge spawning packet makes the client use the custom factory registered in
		 * initElements.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(BowballItem.block, 1);
		}
		/**
		 * Picking the projectile up returns one bowball item.
		 */
		protected ItemStack func_184550_j() {
			return new ItemStack(BowballItem.block, 1);
		}
		/**
		 * After the base handling, func_85034_r receives func_85035_bI minus 1; unlike the
		 * blowball, no procedure runs here.
		 */
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			{
				entity.func_85034_r(entity.func_85035_bI() - 1);
			}
		}
		public void func_70071_h_() {
			super.func_70071_h_();
			func_212360_k();
			// The projectile is removed in the same tick that field_70254_i turns true.
			if (field_70254_i){
				{
					func_70106_y();
				}
			}
		}
	}
	/**
	 * The projectile is launched along func_70040_Z at power*2 with no inaccuracy. The sound pitch
	 * is 1/(r*0.5+1)+power/2 with r in [0,1), so power 1 gives a pitch in (1.167, 1.5].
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
	 * The targeted overload uses velocity 2, inaccuracy 12, damage 2.5 and knockback 1, and its
	 * pitch, with no power term, lies in (0.667, 1].
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// targetY is the target's func_226278_cu_ plus func_70047_e minus 1.1.
		double targetY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The y component is targetY minus the projectile's func_226278_cu_, plus 0.2 times
		// func_76133_a(dx*dx+dz*dz); for dx 6 and dz 8 the argument is 100.
		entityarrow.func_70186_c(dx, targetY - entityarrow.func_226278_cu_() + (double)MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 2, 12);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(2.5);
		entityarrow.func_70240_a(1);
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
