/*
 * Checks that DelayedActionManager counts down each action in its static delayedActions list on
 * ticks of the overworld server level, runs the action on the tick its delay is reached and then
 * removes it. Ticks of the client level and of other dimensions do not count. Each test calls
 * Loaded.mods() first, so the mods are loaded and level ticks reach the manager.
 */
package com.pelvitix.bjornlib.neo.delayedaction;

import com.pelvitix.bjornlib.delayedaction.DelayedAction;
import com.pelvitix.bjornlib.testmod.Loaded;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DelayedActionManagerTest {
    private final ServerLevel level = new ServerLevel(Level.OVERWORLD);
    /**
     * Each action appends to this list when it runs, so the list shows which actions ran and in
     * what order.
     */
    private final List<String> ran = new ArrayList<>();

    @Test
    void anActionRunsOnTheLevelTickOfItsDelayAndIsThenDropped() {
        Loaded.mods();
        // With a delay of 3, two overworld ticks leave the action waiting and the third tick runs
        // it.
        DelayedAction action = new DelayedAction(3, () -> ran.add("action"));
        DelayedActionManager.delayedActions.add(action);

        level.tick();
        level.tick();
        // The client's level and the server's other levels tick too, and count for nothing.
        new ServerLevel(ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"))).tick();
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(new ClientLevel()));
        assertTrue(ran.isEmpty());
        assertTrue(DelayedActionManager.delayedActions.contains(action));

        level.tick();
        assertEquals(List.of("action"), ran);
        assertFalse(DelayedActionManager.delayedActions.contains(action));
    }

    @Test
    void anActionMayAddAnotherThatFirstTicksOnTheNextLevelTick() {
        Loaded.mods();
        DelayedAction second = new DelayedAction(1, () -> ran.add("second"));
        // The first action, with a delay of 1, adds second while the list is being ticked; second
        // is not counted down in that same pass, so it runs on the next tick.
        DelayedActionManager.delayedActions.add(new DelayedAction(1, () -> DelayedActionManager.delayedActions.add(second)));

        level.tick();
        assertTrue(ran.isEmpty());
        level.tick();
        assertEquals(List.of("second"), ran);
        assertFalse(DelayedActionManager.delayedActions.contains(second));
    }
}
