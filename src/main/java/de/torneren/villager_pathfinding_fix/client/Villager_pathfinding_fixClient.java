/*
 * Client-side entry point whose initializer is empty, so it registers nothing on clients.
 */
package de.torneren.villager_pathfinding_fix.client;

import net.fabricmc.api.ClientModInitializer;

public class Villager_pathfinding_fixClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
