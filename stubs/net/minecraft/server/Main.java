// Stand-in for the game's server start: villagers, a door, an iron golem and a zombie, ticked for two seconds.
package net.minecraft.server;

import net.minecraft.*;

public class Main {
	/**
	 * Builds a fixed demo world and ignores its arguments, unlike the game's server entry point,
	 * which starts a dedicated server.
	 */
	public static void main(String[] args) {
		class_1937 world = new class_1937(false, class_1937.field_25179);
		class_2338 door = new class_2338(0, 64, 0);
		world.method_8501(door, new class_2323(true).method_9564());
		class_1646 walker = world.method_8649(new class_1646(class_1299.field_6077, world));
		walker.method_5814(0.5, 64, -0.5);
		walker.method_18868().method_18878(class_4140.field_18445, new class_4142(door, 0.5F, 1));
		class_1646 victim = world.method_8649(new class_1646(class_1299.field_6077, world));
		victim.method_5814(10.5, 64, 10.5);
		class_1439 golem = world.method_8649(new class_1439(class_1299.field_6147, world));
		golem.method_5814(30.5, 64, 10.5);
		class_1308 zombie = world.method_8649(new class_1308(class_1299.field_6051, world));
		zombie.method_5814(12.5, 64, 10.5);
		world.method_18765();
		System.out.println("Villager 1 walks south into the door: open = " + world.method_8320(door).method_11654(class_2323.field_10945));
		System.out.println("Zombie 4 hits villager 2");
		victim.method_5643(new class_1282(zombie), 2);
		for (int tick = 0; tick < 40; tick++) world.method_18765();
		for (class_1646 villager : new class_1646[] {walker, victim}) {
			Object target = villager.method_18868().method_18904(class_4140.field_18445).orElseThrow().target();
			System.out.println("Villager " + villager.method_5628() + " panics and runs to " + (target == golem ? "iron golem 3" : target));
		}
		System.out.println("Iron golem 3 targets " + (golem.method_5968() == zombie ? "zombie 4" : golem.method_5968()));
	}
}
