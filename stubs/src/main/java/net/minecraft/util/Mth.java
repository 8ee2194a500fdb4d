// Stand-in for Minecraft: math helpers.
package net.minecraft.util;

/**
 * Holds only two helpers.
 */
public class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }
}
