/*
 * Data generation entry point that creates one pack from the supplied generator and adds no
 * providers to that pack.
 */
package de.torneren.villager_pathfinding_fix.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class Villager_pathfinding_fixDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		fabricDataGenerator.createPack();
	}
}
