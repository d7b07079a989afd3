// Stand-in for Minecraft's world (class_1937): entities and block states, ticked by the host.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>();
	private static final class_2680 AIR = new class_2248(Map.of()).method_9564();
	private final boolean client;
	private final class_5321<class_1937> dimension;
	private final List<class_1297> entities = new ArrayList<>();
	private final Map<class_2338, class_2680> states = new HashMap<>();

	public class_1937(boolean client, class_5321<class_1937> dimension) {
		this.client = client;
		this.dimension = dimension;
	}

	public boolean method_8608() { return client; }
	public class_5321<class_1937> method_27983() { return dimension; }
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }
	public void method_8501(class_2338 pos, class_2680 state) { states.put(pos, state); }

	/**
	 * Returns the entity instead of the boolean that Minecraft's spawn method gives, and never
	 * refuses one.
	 */
	public <T extends class_1297> T method_8649(T entity) {
		entities.add(entity);
		return entity;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && entity.method_5829().method_994(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
		}
		return found;
	}

	public void method_18765() {
		for (class_1297 entity : new ArrayList<>(entities)) entity.method_5773();
	}
}
