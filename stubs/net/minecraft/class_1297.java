// Stand-in for Minecraft's entity (class_1297); nothing moves it but its position being set.
package net.minecraft;

public abstract class class_1297 {
	private static int nextId;
	private final int id = ++nextId;
	private final class_1299<?> type;
	private final class_1937 world;
	private double x, y, z;
	private float yaw;
	private class_243 velocity = new class_243(0, 0, 0);
	public int field_6012;
	public boolean field_64356;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1937 method_73183() { return world; }
	/**
	 * This is always true for plain entities here, while Minecraft's version turns false once the
	 * entity is removed.
	 */
	public boolean method_5805() { return true; }
	public int method_5628() { return id; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public class_243 method_18798() { return velocity; }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1019(new class_243(x, y, z)); }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void method_5773() { field_6012++; }

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_238 method_5829() {
		double half = type.width() / 2;
		return new class_238(x - half, y, z - half, x + half, y + type.height(), z + half);
	}

	public double method_5649(double x, double y, double z) { return new class_243(this.x - x, this.y - y, this.z - z).method_1027(); }
	public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
	public double method_5707(class_243 pos) { return method_5649(pos.field_1352, pos.field_1351, pos.field_1350); }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	/** Yaw 0 faces south, 90 west, 180 north, 270 east. */
	public class_2350 method_5735() {
		return class_2350.values()[new int[] {1, 2, 0, 3}[Math.floorMod(Math.round(yaw / 90), 4)]];
	}
}
