// Stand-in for Minecraft's vector (class_243).
package net.minecraft;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public class_243 method_1019(class_243 other) { return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350); }
	public class_243 method_1020(class_243 other) { return method_1019(other.method_1021(-1)); }
	public class_243 method_1021(double factor) { return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor); }
	public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }

	public class_243 method_1029() {
		double length = Math.sqrt(method_1027());
		return length < 1.0E-5 ? new class_243(0, 0, 0) : method_1021(1 / length);
	}
}
