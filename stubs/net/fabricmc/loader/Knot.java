// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path, boots the real Mixin,
// weaves net/minecraft classes as they load, calls the mods' entry points and starts the game.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.function.Consumer;

import com.google.gson.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot {
	private static final List<JsonObject> MODS = new ArrayList<>();

	/** Side server, client or datagen; the game loads by name after the boot. */
	public static void main(String[] args) throws Exception {
		String side = args.length > 0 ? args[0] : "server";
		for (Object entrypoint : launch(side.equals("client"))) System.out.println("Called " + entrypoint.getClass().getName());
		if (side.equals("datagen")) System.out.println("Data generation made " + generateData().packs.size() + " pack(s)");
		else Class.forName("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static List<Object> launch(boolean client) throws Exception {
		boot();
		List<Object> called = new ArrayList<>(call("main", ModInitializer.class, ModInitializer::onInitialize));
		if (client) called.addAll(call("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient));
		return called;
	}

	public static FabricDataGenerator generateData() throws Exception {
		boot();
		FabricDataGenerator generator = new FabricDataGenerator();
		call("fabric-datagen", DataGeneratorEntrypoint.class, entrypoint -> entrypoint.onInitializeDataGenerator(generator));
		return generator;
	}

	private static <T> List<T> call(String key, Class<T> type, Consumer<T> initializer) throws Exception {
		List<T> called = new ArrayList<>();
		for (JsonObject mod : MODS) {
			JsonElement names = mod.getAsJsonObject("entrypoints").get(key);
			// Here names must be plain strings naming classes with a public no-arg constructor,
			// and a mod without entrypoints fails. Fabric Loader also accepts Class::member names
			// and adapter objects, and treats the key as optional.
			if (names != null) for (JsonElement name : names.getAsJsonArray()) called.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
		}
		called.forEach(initializer);
		return called;
	}

	private static void boot() throws Exception {
		if (!MODS.isEmpty()) return;
		for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
				MODS.add(new JsonParser().parse(in).getAsJsonObject());
			}
		}
		MixinBootstrap.init();
		// Every config is applied on both sides, and a mod without mixins fails. Fabric Loader
		// allows the key to be absent and honours entries limited to one environment.
		for (JsonObject mod : MODS) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, Phase.INIT);
		gotoPhase.invoke(null, Phase.DEFAULT);
		IMixinTransformer transformer = ((KnotMixinService) MixinService.getService()).transformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
			}
		});
	}
}
