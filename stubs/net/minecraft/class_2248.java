// Stand-in for Minecraft's block (class_2248).
package net.minecraft;

import java.util.Map;

public class class_2248 {
	private final class_2680 defaultState;

	public class_2248(Map<class_2769<?>, Comparable<?>> defaults) { defaultState = new class_2680(this, defaults); }

	public class_2680 method_9564() { return defaultState; }
	/**
	 * Plain blocks have an empty collision shape here, unlike Minecraft's full-cube default.
	 */
	protected class_265 method_9549(class_2680 state) { return new class_265(null); }
}
