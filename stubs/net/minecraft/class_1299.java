// Stand-in for Minecraft's entity types (class_1299); the zombie (field_6051) is a plain mob.
package net.minecraft;

public record class_1299<T extends class_1297>(float width, float height) {
	public static final class_1299<class_1646> field_6077 = new class_1299<>(0.6F, 1.95F);
	public static final class_1299<class_1439> field_6147 = new class_1299<>(1.4F, 2.7F);
	public static final class_1299<class_1308> field_6051 = new class_1299<>(0.6F, 1.95F);
}
