// Stand-in for Minecraft: a server level; its tick posts the level tick event, as the server does.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
    }
}
