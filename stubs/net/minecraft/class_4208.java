// Stand-in for Minecraft's global position (class_4208).
package net.minecraft;

/**
 * Holds no block position, unlike Minecraft's.
 */
public record class_4208(class_5321<class_1937> comp_2207) {
}
