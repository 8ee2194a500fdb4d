// Stand-in for Minecraft: replaces pool ids by their aliases; nothing here looks one up.
package net.minecraft.world.level.levelgen.structure.pools.alias;

public interface PoolAliasLookup {
    PoolAliasLookup EMPTY = new PoolAliasLookup() {
    };
}
