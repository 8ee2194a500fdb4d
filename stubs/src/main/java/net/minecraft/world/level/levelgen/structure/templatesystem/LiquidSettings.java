// Stand-in for Minecraft: whether placed pieces take in liquids.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public enum LiquidSettings {
    APPLY_WATERLOGGING,
    IGNORE_WATERLOGGING
}
