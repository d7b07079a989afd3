// Stand-in for Minecraft's mob navigation (class_1408); no pathfinding.
package net.minecraft;

public class class_1408 {
	private boolean following;

	/**
	 * Always starts following, unlike Minecraft, which may find no path.
	 */
	public void method_6337(double x, double y, double z, double speed) { following = true; }
	public boolean method_23966() { return following; }
	public void method_6340() { following = false; }
}
