/*
 * Checks the mod's event handlers from outside by building slimes and players in one world,
 * spawning them so the load handlers run, then driving hits and deaths through the living entity's
 * damage method. Each test then reads health, attributes, effects and the entities newly added to
 * the world. JUnit 4 makes a new instance per test, so each test starts with an empty world. The
 * mods load once for the whole class, because the events are static and a second load would add
 * more listeners and break the exact counts.
 */
package com.seltalix.slime_enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.loader.Host;
import net.minecraft.*;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plays each job in the stand-in game, with the mod loaded once, through fabric.mod.json, as the host
 * loads it.
 */
public class SlimeEnhancedTest {

	private final class_3218 world = new class_3218();

	@BeforeClass
	public static void loadMod() throws Exception {
		Host.loadMods();
	}

	/**
	 * The heal flag fills health before spawning, so the load handlers see a full slime of that
	 * size. Position (1, 2, 3) is where the drop and magma cube tests expect new entities.
	 */
	private class_1621 spawnSlime(int size) {
		class_1621 slime = new class_1621(class_1299.field_6069, world);
		slime.method_7161(size, true);
		slime.method_5814(1, 2, 3);
		world.method_8649(slime);
		return slime;
	}

	private class_1657 spawnPlayer(String mainHandItem) {
		class_1657 player = new class_1657(world, "Steve");
		player.mainHand = new class_1799(mainHandItem, 1);
		world.method_8649(player);
		return player;
	}

	// What is new in the world once the slime dies of the given damage type.
	private List<class_1297> deathLeaves(class_1621 slime, String damageType) {
		// Entities are only appended, so the tail past the old size is what the death handlers
		// added. The damage equals the full health, so health reaches 0 and the death event fires.
		// The result is a view on the world's list, so read it before spawning anything else.
		int before = world.entities.size();
		slime.damage(new class_1282(damageType, null), slime.health);
		return world.entities.subList(before, world.entities.size());
	}

	private static List<Double> position(class_1297 entity) {
		class_243 position = entity.method_19538();
		return List.of(position.field_1352, position.field_1351, position.field_1350);
	}

	@Test
	public void startRegistersFiveHandlers() {
		// One load listener, two allow-damage listeners and two after-death listeners make the
		// five handlers in the test name.
		assertEquals(1, ServerEntityEvents.ENTITY_LOAD.listeners.size());
		assertEquals(2, ServerLivingEntityEvents.ALLOW_DAMAGE.listeners.size());
		assertEquals(2, ServerLivingEntityEvents.AFTER_DEATH.listeners.size());
	}

	@Test
	public void spawnSetsHealthKnockbackResistanceAndEffectsBySize() {
		class_1293 regeneration = new class_1293(class_1294.field_5924, Integer.MAX_VALUE, 0, false, false);
		class_1293 strength = new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, false);
		int[] sizes = {1, 2, 3, 0};
		// The load handler must replace the slime's own squared max health (1, 4, 9, 0) with 8,
		// 32, 64 and 64 for sizes 1, 2, 3 and 0.
		double[] healths = {8, 32, 64, 64};
		for (int i = 0; i < sizes.length; i++) {
			class_1621 slime = spawnSlime(sizes[i]);
			assertEquals(healths[i], slime.method_5996(class_5134.field_23716).method_6201(), 0);
			assertEquals(healths[i], slime.health, 0);
			assertEquals(0.5, slime.method_5996(class_5134.field_23718).method_6201(), 0);
			// List equality also checks order: regeneration first, then strength at amplifier 1
			// only from size 2.
			assertEquals(sizes[i] >= 2 ? List.of(regeneration, strength) : List.of(regeneration), slime.effects);
		}
		// Spawning a hurt slime again keeps its loss: 32 minus 5 gives 27, so loading must not
		// refill health.
		class_1621 damaged = spawnSlime(2);
		damaged.damage(new class_1282("generic", null), 5);
		world.method_8649(damaged);
		assertEquals(27, damaged.health, 0);
		// A player keeps the defaults of 20 max health, 0 knockback resistance and no effects.
		class_1657 player = spawnPlayer(class_1802.field_8777);
		assertEquals(20, player.method_5996(class_5134.field_23716).method_6201(), 0);
		assertEquals(0, player.method_5996(class_5134.field_23718).method_6201(), 0);
		assertEquals(List.of(), player.effects);
	}

	@Test
	public void largeSlimeTakesNoDamageFromMaceInMainHand() {
		class_1621 large = spawnSlime(3);
		// Only a size-3 slime hit by a player holding the mace refuses the hit. It returns false
		// and stays at 64, while a slime ball in hand, or a size-2 slime, takes the 5 points.
		assertFalse(large.damage(new class_1282("player_attack", spawnPlayer(class_1802.field_49814)), 5));
		assertEquals(64, large.health, 0);
		assertTrue(large.damage(new class_1282("player_attack", spawnPlayer(class_1802.field_8777)), 5));
		assertEquals(59, large.health, 0);
		class_1621 medium = spawnSlime(2);
		assertTrue(medium.damage(new class_1282("player_attack", spawnPlayer(class_1802.field_49814)), 5));
		assertEquals(27, medium.health, 0);
	}

	@Test
	public void smallSlimeKilledByFireBecomesMagmaCube() {
		// Lava on a size-1 slime adds two entities, with the magma cube first. Generic damage, or
		// in_fire on size 2, puts no magma cube first.
		List<class_1297> left = deathLeaves(spawnSlime(1), class_8111.field_42338);
		assertEquals(2, left.size());
		class_1589 magmaCube = (class_1589) left.get(0);
		assertEquals(1, magmaCube.method_7152());
		// It was loaded like any small slime.
		assertEquals(8, magmaCube.health, 0);
		assertEquals(List.of(1.0, 2.0, 3.0), position(magmaCube));
		assertFalse(deathLeaves(spawnSlime(1), "generic").get(0) instanceof class_1589);
		assertFalse(deathLeaves(spawnSlime(2), class_8111.field_42335).get(0) instanceof class_1589);
	}

	@Test
	public void deathDropsBySize() {
		for (int size : new int[] {1, 2}) {
			List<class_1297> left = deathLeaves(spawnSlime(size), "generic");
			assertEquals(1, left.size());
			assertEquals(new class_1799(class_1802.field_8777, 1), ((class_1542) left.get(0)).stack);
			assertEquals(List.of(1.0, 2.0, 3.0), position(left.get(0)));
		}
		// Fixing the random source picks the case: 0.19 drops one slime block from size 3, while
		// 0.2 drops nothing.
		world.field_9229 = () -> 0.19f;
		List<class_1297> left = deathLeaves(spawnSlime(3), "generic");
		assertEquals(1, left.size());
		assertEquals(new class_1799(class_1802.field_8828, 1), ((class_1542) left.get(0)).stack);
		world.field_9229 = () -> 0.2f;
		assertEquals(List.of(), deathLeaves(spawnSlime(3), "generic"));
		assertEquals(List.of(), deathLeaves(spawnSlime(0), "generic"));
	}

	@Test
	public void largeSlimeHitSlowsAndWeakensPlayer() {
		class_1657 player = spawnPlayer(class_1802.field_8777);
		// The 4 points take the player from 20 to 16. A size-3 attacker adds slowness and then
		// weakness at amplifier 0 for 20 with particles shown, and size 2 adds nothing.
		assertTrue(player.damage(new class_1282("mob_attack", spawnSlime(3)), 4));
		assertEquals(16, player.health, 0);
		assertEquals(List.of(new class_1293(class_1294.field_5909, 20, 0, false, true),
				new class_1293(class_1294.field_5911, 20, 0, false, true)), player.effects);
		class_1657 other = spawnPlayer(class_1802.field_8777);
		other.damage(new class_1282("mob_attack", spawnSlime(2)), 4);
		assertEquals(List.of(), other.effects);
	}
}
