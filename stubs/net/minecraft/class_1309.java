// Stand-in for Minecraft's living entity (class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	public int field_6235;
	private float health = 20;
	private class_1309 attacker;
	private class_1282 source;
	private final class_4095<?> brain = new class_4095<>();

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

	@Override public boolean method_5805() { return health > 0; }
	public class_1309 method_6065() { return attacker; }
	public class_1282 method_6081() { return source; }
	public class_4095<?> method_18868() { return brain; }

	/**
	 * Damage always lands here, with none of the invulnerability window or death handling that
	 * Minecraft applies.
	 */
	public void method_5643(class_1282 source, float amount) {
		health -= amount;
		field_6235 = 10;
		this.source = source;
		if (source.method_5529() instanceof class_1309 living) attacker = living;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (field_6235 > 0) field_6235--;
	}
}
