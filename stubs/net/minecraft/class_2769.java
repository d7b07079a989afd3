// Stand-in for Minecraft's block state property (class_2769).
package net.minecraft;

import java.util.List;

public record class_2769<T extends Comparable<T>>(List<T> values) {
}
