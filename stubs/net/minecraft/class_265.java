// Stand-in for Minecraft's collision shape (class_265): a box, or none when empty.
package net.minecraft;

public record class_265(class_238 box) {
	public boolean method_1110() { return box == null; }
	/**
	 * An empty shape gives null here, while Minecraft throws.
	 */
	public class_238 method_1107() { return box; }
}
