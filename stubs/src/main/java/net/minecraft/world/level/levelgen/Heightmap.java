// Stand-in for Minecraft: height maps a structure start can be projected to.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG
    }
}
