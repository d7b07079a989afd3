// Stand-in for Minecraft's brain (class_4095): memories only.
package net.minecraft;

import java.util.*;

@SuppressWarnings("unchecked")
public class class_4095<E extends class_1309> {
	private final Map<class_4140<?>, Object> memories = new HashMap<>();

	public <U> Optional<U> method_18904(class_4140<U> type) { return Optional.ofNullable((U) memories.get(type)); }
	public boolean method_18896(class_4140<?> type) { return memories.containsKey(type); }
	public void method_18875(class_4140<?> type) { memories.remove(type); }
	/**
	 * Memories here never expire, unlike the game's timed ones.
	 */
	public <U> void method_18878(class_4140<U> type, U value) { memories.put(type, value); }
}
