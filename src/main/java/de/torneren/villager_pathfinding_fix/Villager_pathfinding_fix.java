/*
 * Common mod entry point whose initializer runs no setup code at all.
 */
package de.torneren.villager_pathfinding_fix;

import net.fabricmc.api.ModInitializer;

public class Villager_pathfinding_fix implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
