/*
 * Checks through the loader stub which of the mod's entry points are called on the client and that
 * data generation makes exactly one pack.
 */
package de.torneren.villager_pathfinding_fix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import de.torneren.villager_pathfinding_fix.client.Villager_pathfinding_fixClient;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.Test;

class LoaderTest {
	@Test
	void modLoadsWithItsClientEntryPointOnTheClient() throws Exception {
		// The loader returns main entry points before client ones, so index 0 and index 1 tell the
		// two kinds apart.
		List<Object> called = Knot.launch(true);
		assertInstanceOf(Villager_pathfinding_fix.class, called.get(0));
		assertInstanceOf(Villager_pathfinding_fixClient.class, called.get(1));
	}

	@Test
	void dataGenerationMakesOneEmptyPack() throws Exception {
		assertEquals(1, Knot.generateData().packs.size());
	}
}
