// Stand-in for Minecraft's mob (class_1308).
package net.minecraft;

public class class_1308 extends class_1309 {
	/**
	 * Navigation here is built without the mob and world that the game's navigation takes.
	 */
	private final class_1408 navigation = new class_1408();
	private class_1309 target;

	public class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }

	public class_1408 method_5942() { return navigation; }
	public void method_5980(class_1309 target) { this.target = target; }
	public class_1309 method_5968() { return target; }
}
