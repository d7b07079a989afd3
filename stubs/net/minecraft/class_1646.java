// Stand-in for Minecraft's villager (class_1646), whose tick the mod's mixin injects into.
package net.minecraft;

public class class_1646 extends class_3988 {
	public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

	@Override @SuppressWarnings("unchecked")
	public class_4095<class_1646> method_18868() { return (class_4095<class_1646>) super.method_18868(); }

	@Override public void method_5773() { super.method_5773(); }
}
