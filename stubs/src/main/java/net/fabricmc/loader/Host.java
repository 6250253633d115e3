// Stand-in for the Fabric Loader and the game server; neither of them. It loads the mods named in
// each fabric.mod.json on the classpath, then plays the slime handlers' jobs for each size given.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class Host {
	// Creates every main entrypoint that a fabric.mod.json names and calls onInitialize().
	public static void loadMods() throws Exception {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		for (URL modJson : Collections.list(classLoader.getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(modJson.openStream(), StandardCharsets.UTF_8)) {
				var entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
				// Each main entry must be a plain class-name string here. The Fabric Loader also
				// accepts an object entry with an adapter and a value, on which getAsString
				// throws.
				for (JsonElement main : entrypoints.getAsJsonArray("main")) {
					((ModInitializer) classLoader.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		loadMods();
		class_3218 world = new class_3218();
		for (String size : args.length > 0 ? args : new String[] {"1", "2", "3"}) {
			class_1621 slime = new class_1621(class_1299.field_6069, world);
			slime.method_7161(Integer.parseInt(size), true);
			world.method_8649(slime);
			System.out.println("slime of size " + size + ": health " + slime.health
					+ ", max health " + slime.method_5996(class_5134.field_23716).method_6201()
					+ ", knockback resistance " + slime.method_5996(class_5134.field_23718).method_6201()
					+ ", effects " + slime.effects);

			class_1657 player = new class_1657(world, "Steve");
			player.mainHand = new class_1799(class_1802.field_49814, 1);
			world.method_8649(player);
			System.out.println("hit with a mace, damage went through: " + slime.damage(new class_1282("player_attack", player), 1));

			player.damage(new class_1282("mob_attack", slime), 1);
			System.out.println("the player it hit has effects " + player.effects);

			int before = world.entities.size();
			slime.damage(new class_1282(class_8111.field_42335, null), slime.health);
			System.out.println("it died in fire; new in the world:");
			for (class_1297 entity : world.entities.subList(before, world.entities.size())) {
				System.out.println(entity instanceof class_1621 cube ? "  magma cube of size " + cube.method_7152() + ", health " + cube.health
						: "  item " + ((class_1542) entity).stack.method_7909());
			}
		}
	}
}
