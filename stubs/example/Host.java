// The example: loads the mod as the loader would, then plays the game's part over the stand-in.
package example;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class Host {
	private static Object mod;

	public static synchronized Object load() throws Exception {
		if (mod != null)
			return mod;
		Path classes = Paths.get(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Matcher modId = Pattern.compile("modId=\"(\\w+)\"").matcher(new String(Files.readAllBytes(classes.resolve("META-INF/mods.toml")), StandardCharsets.UTF_8));
		modId.find();
		ModFileScanData scan = new ModFileScanData();
		try (Stream<Path> files = Files.walk(classes)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
				scan(new ClassReader(Files.readAllBytes(file)), scan.getAnnotations());
		}
		ModList.get().getAllScanData().add(scan);
		ForgeRegistryEntry.activeNamespace = modId.group(1);
		for (AnnotationData data : scan.getAnnotations())
			if (data.getAnnotationType().equals(Type.getType(Mod.class))) {
				Class<?> modClass = Class.forName(data.getClassType().getClassName());
				if (modClass.getAnnotation(Mod.class).value().equals(modId.group(1)))
					mod = modClass.newInstance();
			}
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Only the item and entity registry events are posted here, while Forge fires a registry
		// event for every registry.
		bus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		bus.post(new RegistryEvent.Register<>(EntityType.class, ForgeRegistries.ENTITIES));
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (AnnotationData data : scan.getAnnotations())
			if (data.getAnnotationType().equals(Type.getType(ObjectHolder.class))) {
				Field field = Class.forName(data.getClassType().getClassName()).getField(data.getMemberName());
				ResourceLocation name = new ResourceLocation(field.getAnnotation(ObjectHolder.class).value());
				// Any ObjectHolder field that is not an Item is filled from the entity registry
				// here, unlike Forge, which looks the name up in the registry matching the field's
				// type.
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
						field.getType() == Item.class ? ForgeRegistries.ITEMS.getValue(name) : ForgeRegistries.ENTITIES.getValue(name));
			}
		bus.post(new FMLCommonSetupEvent());
		return mod;
	}

	private static void scan(ClassReader reader, Set<AnnotationData> annotations) {
		Type type = Type.getObjectType(reader.getClassName());
		reader.accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				annotations.add(new AnnotationData(Type.getType(descriptor), type, null));
				return null;
			}

			@Override
			public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
						annotations.add(new AnnotationData(Type.getType(annotation), type, name));
						return null;
					}
				};
			}
		}, ClassReader.SKIP_CODE);
	}

	public static void main(String[] args) throws Exception {
		int ammo, presses, distance;
		try {
			if (!args[0].matches("blowball|bowball"))
				throw new IllegalArgumentException(args[0]);
			ammo = Integer.parseInt(args[1]);
			presses = Integer.parseInt(args[2]);
			distance = Integer.parseInt(args[3]);
		} catch (RuntimeException e) {
			System.out.println("usage: <blowball|bowball> <ammo> <presses> <distance>");
			System.exit(2);
			return;
		}
		load();
		World world = new World(false);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.field_71071_by.field_70462_a.set(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("throwaway_industry:" + args[0])), ammo));
		LivingEntity target = new LivingEntity(null, world);
		target.posZ = distance;
		world.func_217376_c(player);
		world.func_217376_c(target);
		Predicate<Entity> projectile = entity -> entity instanceof AbstractArrowEntity;
		for (int press = 1; press <= presses; press++) {
			ItemStack held = player.func_184586_b(Hand.MAIN_HAND);
			if (!held.func_190926_b()) {
				held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
				// A blowball fires on the next tick, a bowball on release.
				world.tick();
				player.func_184597_cx();
			}
			Entity shot = world.entities.stream().filter(projectile).findFirst().orElse(null);
			System.out.println("press " + press + ": " + (shot == null ? "no shot"
					: String.format("shot at speed %.2f, sound pitch %.3f", Math.sqrt(shot.motionX * shot.motionX + shot.motionY * shot.motionY + shot.motionZ * shot.motionZ), world.lastPitch))
					+ "; ammo left " + player.func_184586_b(Hand.MAIN_HAND).count);
			for (int tick = 0; tick < 1000 && world.entities.stream().anyMatch(projectile); tick++)
				world.tick();
		}
		System.out.printf("target: health %.1f, arrows %d, effects %s, motion (%.2f, %.2f, %.2f)%n", target.health, target.func_85035_bI(), target.effects.values(),
				target.motionX, target.motionY, target.motionZ);
	}
}
