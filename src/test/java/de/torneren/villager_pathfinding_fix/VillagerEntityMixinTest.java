/*
 * Builds villagers, golems, a door and a zombie in a stubbed server world, ticks it and checks the
 * brain memories, walk targets, door states and navigation that the mod's villager code leaves
 * behind. JUnit makes a new test instance for each test, so each test gets its own world and
 * zombie attacker.
 */
package de.torneren.villager_pathfinding_fix;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class VillagerEntityMixinTest {
	private final class_1937 world = new class_1937(false, class_1937.field_25179);
	private final class_1308 zombie = world.method_8649(new class_1308(class_1299.field_6051, world));

	/**
	 * Places a villager at z 0.5 and gives it a placeholder walk target with no target, speed 0.5
	 * and range 1, so any change to the walk target is visible.
	 */
	private static class_1646 villager(class_1937 world, double x) {
		class_1646 villager = world.method_8649(new class_1646(class_1299.field_6077, world));
		villager.method_5814(x, 0, 0.5);
		villager.method_18868().method_18878(class_4140.field_18445, new class_4142(null, 0.5F, 1));
		return villager;
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) world.method_18765();
	}

	private static class_4142 walkTarget(class_1646 villager) {
		return villager.method_18868().method_18904(class_4140.field_18445).orElse(null);
	}

	@Test
	void hitVillagerAlarmsVillagersWithin15BlocksAndRunsToTheNearestGolem() {
		// The other villagers stand 14 and 17 blocks from the one that is hit. The first golem
		// stays at the origin, 0.5 blocks away, and the second is 30 blocks out.
		class_1646 hit = villager(world, 0.5), near = villager(world, 14.5), far = villager(world, 17.5);
		class_1439 golem = world.method_8649(new class_1439(class_1299.field_6147, world));
		world.method_8649(new class_1439(class_1299.field_6147, world)).method_5814(30, 0, 0);
		hit.method_5643(new class_1282(zombie), 1);
		tick(1);
		assertSame(zombie, near.method_18868().method_18904(class_4140.field_18452).orElseThrow());
		assertFalse(far.method_18868().method_18896(class_4140.field_18452));
		assertSame(zombie, golem.method_5968());
		assertEquals(new class_4142(golem, 0.8F, 2), walkTarget(hit));
	}

	@Test
	void withoutGolemAPanickingVillagerFlees15BlocksFromTheAttacker() {
		// The attacker is at x 23.5 and the victim at 20.5. Moving 15 blocks away along -x gives
		// 5.5, which lies in block (5, 0, 0).
		zombie.method_5814(23.5, 0, 0.5);
		class_1646 hit = villager(world, 20.5);
		hit.method_5643(new class_1282(zombie), 1);
		tick(1);
		assertEquals(new class_4142(new class_2338(5, 0, 0), 0.9F, 2), walkTarget(hit));
	}

	@Test
	void nearestVillagerOpensADoorThatBlocksItsWayButNotAnIronDoor() {
		class_2338 door = new class_2338(0, 0, -1);
		// Yaw 180 faces north, toward the door at z -1. The loop first places a door that cannot
		// be opened by hand, then one that can, at the same spot.
		villager(world, 0.5).method_36456(180);
		for (boolean byHand : new boolean[] {false, true}) {
			world.method_8501(door, new class_2323(byHand).method_9564());
			tick(1);
			assertEquals(byHand, world.method_8320(door).method_11654(class_2323.field_10945));
		}
	}

	@Test
	void higherIdYieldsToAMovingVillagerItTouches() {
		villager(world, 0.5).method_5942().method_6337(0, 0, 0, 1);
		// This villager is created later, so it has the higher id, and it stands 0.7 blocks east
		// of the first. It is expected to yield by stopping navigation and taking an x velocity of
		// 0.3.
		class_1646 higher = villager(world, 1.2);
		higher.method_5942().method_6337(0, 0, 0, 1);
		tick(1);
		assertFalse(higher.method_5942().method_23966());
		assertEquals(0.3, higher.method_18798().field_1352, 1e-9);
		assertTrue(higher.field_64356);
	}

	@Test
	void villagerStuckOnItsPathForMoreThan60TicksForgetsItsWalkTarget() {
		class_1646 stuck = villager(world, 0.5);
		stuck.method_5942().method_6337(0, 0, 0, 1);
		// The stub navigation never arrives, so the walk target survives 61 ticks and is gone
		// after the 62nd.
		tick(61);
		assertNotNull(walkTarget(stuck));
		tick(1);
		assertNull(walkTarget(stuck));
	}

	@Test
	void nothingHappensInAClientWorldOrToADeadVillager() {
		class_1937 client = new class_1937(true, class_1937.field_25179);
		villager(client, 0.5).method_5643(new class_1282(zombie), 1);
		// 20 damage leaves this villager with zero health, so it counts as dead.
		villager(world, 0.5).method_5643(new class_1282(zombie), 20);
		class_1646 clientNeighbour = villager(client, 3.5), neighbour = villager(world, 3.5);
		client.method_18765();
		tick(1);
		assertFalse(clientNeighbour.method_18868().method_18896(class_4140.field_18452));
		assertFalse(neighbour.method_18868().method_18896(class_4140.field_18452));
	}
}
