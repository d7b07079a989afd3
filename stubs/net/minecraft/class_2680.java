// Stand-in for Minecraft's block state (class_2680).
package net.minecraft;

import java.util.*;

@SuppressWarnings("unchecked")
public record class_2680(class_2248 method_26204, Map<class_2769<?>, Comparable<?>> values) {
	/**
	 * World and position are ignored here, whereas Minecraft passes both on to the block's shape
	 * method.
	 */
	public class_265 method_26220(class_1937 world, class_2338 pos) { return method_26204.method_9549(this); }
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

	public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
		List<T> all = property.values();
		Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, all.get((all.indexOf(method_11654(property)) + 1) % all.size()));
		return new class_2680(method_26204, changed);
	}
}
