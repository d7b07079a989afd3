// Stand-in for Minecraft's walk target (class_4142).
package net.minecraft;

/**
 * Equal by value, unlike Minecraft's walk target.
 */
public record class_4142(Object target, float speed, int range) {
}
