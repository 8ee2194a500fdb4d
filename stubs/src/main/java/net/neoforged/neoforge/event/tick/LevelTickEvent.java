// Stand-in for NeoForge: fired on the game bus around each tick of a level.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    private final Level level;

    protected LevelTickEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Fired before the level ticks.
     */
    public static class Pre extends LevelTickEvent {
        public Pre(Level level) {
            super(level);
        }
    }
}
