// Stand-in for Minecraft: a value that a CompoundTag can hold.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
