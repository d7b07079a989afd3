// Stand-in for Minecraft's door (class_2323) in a north-south way: closed, a 3/16 thick slab across its full width;
// open, turned a quarter.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2323 extends class_2248 {
	public static final class_2769<Boolean> field_10945 = new class_2769<>(List.of(false, true));

	private final boolean openByHand;

	public class_2323(boolean openByHand) {
		super(Map.of(field_10945, false));
		this.openByHand = openByHand;
	}

	public static boolean method_24796(class_2680 state) { return state.method_26204() instanceof class_2323 door && door.openByHand; }

	@Override
	protected class_265 method_9549(class_2680 state) {
		double thickness = 3 / 16.0;
		return new class_265(state.method_11654(field_10945) ? new class_238(0, 0, 0, thickness, 1, 1) : new class_238(0, 0, 0, 1, 1, thickness));
	}
}
