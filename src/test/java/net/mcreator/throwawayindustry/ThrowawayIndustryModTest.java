/*
 * JUnit tests that load the mod once through Host into a static field, then drive its items,
 * projectiles and procedures against the stub world. Helpers put a stack in a server player's slot
 * 0, use the held item, and find the first arrow entity in a world; shot also checks its speed
 * along z, its damage and its knockback. Every test builds its own World but shares the registries
 * and holder fields filled by that single load.
 */
package net.mcreator.throwawayindustry;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import org.junit.Test;

import example.Host;
import net.mcreator.throwawayindustry.item.*;
import net.mcreator.throwawayindustry.itemgroup.*;
import net.mcreator.throwawayindustry.procedures.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity.PickupStatus;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.util.*;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class ThrowawayIndustryModTest {
	/**
	 * A failed load makes class initialisation throw, so every test in the class fails.
	 */
	private static final ThrowawayIndustryMod mod = load();

	private static ThrowawayIndustryMod load() {
		try {
			return (ThrowawayIndustryMod) Host.load();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static ServerPlayerEntity player(World world, Item item, int ammo) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		// The stub inventory's selected slot starts at 0, so this stack becomes the main-hand
		// item.
		player.field_71071_by.field_70462_a.set(0, new ItemStack(item, ammo));
		world.func_217376_c(player);
		return player;
	}

	private static void press(World world, ServerPlayerEntity player) {
		player.func_184586_b(Hand.MAIN_HAND).func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
	}

	private static AbstractArrowEntity projectile(World world) {
		// Gives null when no projectile exists, which tests use to check that nothing has fired
		// yet.
		return (AbstractArrowEntity) world.entities.stream().filter(e -> e instanceof AbstractArrowEntity).findFirst().orElse(null);
	}

	private static AbstractArrowEntity shot(World world, double speed, double damage, int knockback) {
		AbstractArrowEntity shot = projectile(world);
		// Expects the whole speed on motionZ, so these shots must leave straight along +z.
		assertEquals(speed, shot.motionZ, 1e-6);
		assertEquals(damage, shot.damage, 0);
		assertEquals(knockback, shot.knockbackStrength);
		return shot;
	}

	@Test
	public void loadingRegistersEverythingInSortOrder() {
		Object[] holders = {BlowballItem.block, BowballItem.block, PocketTNTItem.block, BlowballItem.arrow, BowballItem.arrow};
		String[] names = {"blowball", "bowball", "pocket_tnt", "entitybulletblowball", "entitybulletbowball"};
		for (int i = 0; i < 5; i++) {
			ResourceLocation name = new ResourceLocation("throwaway_industry:" + names[i]);
			assertNotNull(holders[i]);
			// The first three holders are items and the last two entity types, in the same order
			// as names.
			assertSame(holders[i], i < 3 ? ForgeRegistries.ITEMS.getValue(name) : ForgeRegistries.ENTITIES.getValue(name));
		}
		// Elements must come back in ascending sortid; 20 and 37 are the procedure and
		// PocketTNTItem shown here.
		assertEquals(Arrays.asList(1, 4, 11, 20, 21, 36, 37, 38), mod.elements.getElements().stream().map(e -> e.sortid).collect(Collectors.toList()));
		for (EntityType<?> type : new EntityType<?>[] {BlowballItem.arrow, BowballItem.arrow})
			assertTrue(RenderingRegistry.factories.get(type).createRenderFor(new EntityRendererManager()) instanceof SpriteRenderer);
	}

	@Test
	public void creativeTabsHoldTheirItems() {
		for (Item item : new Item[] {BlowballItem.block, BowballItem.block}) {
			assertSame(SnowballsItemGroup.tab, item.group);
			assertEquals(16, item.maxStackSize);
		}
		assertEquals("tabsnowballs", SnowballsItemGroup.tab.label);
		assertSame(Items.field_151126_ay, SnowballsItemGroup.tab.func_78016_d().func_77973_b());
		assertSame(TIMiscalleneousItemGroup.tab, PocketTNTItem.block.group);
		assertEquals("tabti_miscalleneous", TIMiscalleneousItemGroup.tab.label);
		assertSame(PocketTNTItem.block, TIMiscalleneousItemGroup.tab.func_78016_d().func_77973_b());
		assertFalse(SnowballsItemGroup.tab.hasSearchBar() || TIMiscalleneousItemGroup.tab.hasSearchBar());
	}

	@Test
	public void blowballFiresOneShotAPressUntilTheLast() {
		World world = new World(false);
		ServerPlayerEntity player = player(world, BlowballItem.block, 2);
		ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
		assertEquals(UseAction.BOW, BlowballItem.block.func_77661_b(stack));
		assertEquals(72000, BlowballItem.block.func_77626_a(stack));
		// Seeding Item's shared random with 1 makes its next float match new
		// Random(1).nextFloat(), so the sound pitch can be predicted.
		Item.field_77697_d.setSeed(1);
		float r = new Random(1).nextFloat();
		press(world, player);
		// Using the item spawns nothing yet; the shot appears on the next world tick.
		assertNull(projectile(world));
		world.tick();
		AbstractArrowEntity shot = shot(world, 1.8, 1, 3);
		assertTrue(shot.silent && !shot.critical);
		assertEquals(PickupStatus.ALLOWED, shot.field_70251_a);
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), world.lastSound);
		// Expected pitch is 1 / (r × 0.5 + 1) + 0.45; for example, r = 0.5 would give 1 / 1.25 +
		// 0.45 = 1.25.
		assertEquals(1 / (r * 0.5f + 1) + 0.45f, world.lastPitch, 1e-6);
		world.tick();
		// One of the two blowballs is left after the first shot.
		assertEquals(1, stack.count);
		press(world, player);
		world.tick();
		// After the last one fires, slot 0 holds ItemStack.field_190927_a, the value the inventory
		// stub fills free slots with.
		assertSame(ItemStack.field_190927_a, player.func_184586_b(Hand.MAIN_HAND));
	}

	@Test
	public void blowballInCreativeKeepsItsAmmoAndOnAClientFiresNothing() {
		World world = new World(false), client = new World(true);
		ServerPlayerEntity creative = player(world, BlowballItem.block, 1), remote = player(client, BlowballItem.block, 1);
		// With this ability flag set, the shot's pickup status must be CREATIVE_ONLY and the stack
		// must keep its single item.
		creative.field_71075_bZ.field_75098_d = true;
		press(world, creative);
		press(client, remote);
		world.tick();
		client.tick();
		assertEquals(PickupStatus.CREATIVE_ONLY, projectile(world).field_70251_a);
		assertEquals(1, creative.func_184586_b(Hand.MAIN_HAND).count);
		// A World built with true is the client side; using the item there must spawn nothing and
		// consume nothing.
		assertNull(projectile(client));
		assertEquals(1, remote.func_184586_b(Hand.MAIN_HAND).count);
	}

	@Test
	public void bowballFiresOnRelease() {
		World world = new World(false);
		ServerPlayerEntity player = player(world, BowballItem.block, 2);
		press(world, player);
		for (int i = 0; i < 20; i++)
			world.tick();
		// Twenty ticks of holding the bowball fire nothing; only the release below spawns the
		// shot.
		assertNull(projectile(world));
		player.func_184597_cx();
		shot(world, 2, 2.5, 1);
		assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).count);
		List<ITextComponent> tooltip = new ArrayList<>();
		BowballItem.block.func_77624_a(null, world, tooltip, null);
		assertEquals("Acts like a bow, except a bit worse", tooltip.get(0).getString());
	}

	@Test
	public void hitsDamageKnockBackAndOnlyABlowballPoisons() {
		for (Item item : new Item[] {BlowballItem.block, BowballItem.block}) {
			World world = new World(false);
			ServerPlayerEntity player = player(world, item, 1);
			LivingEntity target = new LivingEntity(null, world);
			// The player stands at the origin facing +z, so a target 6 blocks along z lies in the
			// flight path.
			target.posZ = 6;
			world.func_217376_c(target);
			press(world, player);
			world.tick();
			// Release fires the bowball; the blowball has already fired on the tick before.
			player.func_184597_cx();
			for (int i = 0; i < 10; i++)
				world.tick();
			boolean blowball = item == BlowballItem.block;
			// With drag 0.99 and gravity 0.05 per tick, the blowball (1.8) hits on its fourth step
			// at about 1.75 speed, and ceil(1.75 × 1) = 2 leaves 18. The bowball (2) hits on its
			// third step at about 1.96, and ceil(1.96 × 2.5) = 5 leaves 15.
			assertEquals(blowball ? 18 : 15, target.health, 0);
			// The stub's hit adds one stuck arrow before calling func_184548_a, so 0 here means
			// the mod's projectile takes that count back.
			assertEquals(0, target.func_85035_bI());
			// Knockback adds strength × 0.6 along the flight direction: 3 × 0.6 = 1.8 and 1 × 0.6
			// = 0.6.
			assertEquals(blowball ? 1.8 : 0.6, target.motionZ, 1e-9);
			assertEquals(blowball ? "[poison x 1, duration 60]" : "[]", target.effects.values().toString());
		}
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed));
		// An empty map has no entity, so the procedure must print its error rather than throw;
		// System.err is captured and restored before the check.
		BlowballBulletHitsLivingEntityProcedure.executeProcedure(new HashMap<>());
		System.setErr(err);
		assertTrue(printed.toString().contains("dependency entity"));
	}

	@Test
	public void aProjectileIsRemovedWhenItLands() {
		World world = new World(false);
		press(world, player(world, BlowballItem.block, 1));
		world.tick();
		AbstractArrowEntity shot = projectile(world);
		// Gravity lowers posY by a growing amount each tick, so the loop ends once the shot
		// reaches height 0.
		while (shot.posY > 0)
			world.tick();
		assertTrue(shot.removed);
		assertFalse(world.entities.contains(shot));
	}

	@Test
	public void aimedShotsAimAboveTheTarget() {
		World world = new World(false);
		LivingEntity shooter = new LivingEntity(null, world), target = new LivingEntity(null, world);
		target.posZ = 10;
		List<BiFunction<LivingEntity, LivingEntity, AbstractArrowEntity>> shots = Arrays.asList(BlowballItem::shoot, BowballItem::shoot);
		double[][] expected = {{1.8, 1, 3}, {2, 2.5, 1}};
		for (int i = 0; i < 2; i++) {
			AbstractArrowEntity shot = null;
			double y = 0, z = 0;
			// Averaging 400 shots smooths the Gaussian spread added by func_70186_c, so the mean
			// direction can be compared within 0.04.
			for (int n = 0; n < 400; n++) {
				shot = shots.get(i).apply(shooter, target);
				y += shot.motionY / 400;
				z += shot.motionZ / 400;
			}
			// Aimed along (0, 1, 10): from 1.52 up to 1.1 below the target's eye, plus 2 for 10 blocks.
			assertEquals(expected[i][0] * 0.1 / Math.sqrt(1.01), y, 0.04);
			assertEquals(expected[i][0] / Math.sqrt(1.01), z, 0.04);
			assertEquals(expected[i][1], shot.damage, 0);
			assertEquals(expected[i][2], shot.knockbackStrength, 0);
		}
	}

	@Test
	public void aSpawnPacketBuildsTheProjectileOnAClient() {
		World world = new World(false), client = new World(true);
		LivingEntity shooter = new LivingEntity(null, world);
		Entity[] shots = {BlowballItem.shoot(shooter, shooter), BowballItem.shoot(shooter, shooter)};
		Item[] items = {BlowballItem.block, BowballItem.block};
		for (int i = 0; i < 2; i++) {
			// func_213297_N gives the spawn packet; spawning it on the client must rebuild the
			// same type and class and add the copy to that world.
			Entity copy = ((FMLPlayMessages.SpawnEntity) shots[i].func_213297_N()).spawn(client);
			assertSame(shots[i].type, copy.type);
			assertSame(shots[i].getClass(), copy.getClass());
			assertTrue(client.entities.contains(copy));
			// The client copy must render as the item that fired it.
			assertSame(items[i], ((IRendersAsItem) copy).func_184543_l().func_77973_b());
		}
	}

	@Test
	public void passiveProceduresDoNothing() {
		// The test passes only if neither procedure reads the null map.
		SnowballPassivityProcedure.executeProcedure(null);
		FlaskPassiveAbilityProcedure.executeProcedure(null);
	}
}
