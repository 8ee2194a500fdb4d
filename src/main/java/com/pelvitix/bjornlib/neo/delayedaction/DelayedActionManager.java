/*
 * Runs queued delayed actions from one shared static list, calling tick() on each action once per
 * server overworld tick and dropping each action whose tick() returns true. Other code queues
 * actions by adding them to the public list. The list is iterated through a copy, so an action
 * that adds to the list while ticking does not break the loop.
 */
package com.pelvitix.bjornlib.neo.delayedaction;

import com.pelvitix.bjornlib.delayedaction.DelayedAction;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "bjornlib", bus = EventBusSubscriber.Bus.GAME)
public class DelayedActionManager {

    public static List<DelayedAction> delayedActions = new ArrayList<>();

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Pre event) {
        // Every level on both sides fires this, so the actions tick with the server's overworld
        // alone, once a game tick.
        if (event.getLevel().isClientSide() || event.getLevel().dimension() != Level.OVERWORLD) {
            return;
        }
        List<DelayedAction> toRemove = new ArrayList<>();

        // A snapshot is iterated because tick() may add new actions to delayedActions, which would
        // make a direct iteration throw ConcurrentModificationException; an action added this way
        // first ticks on the next game tick.
        for (DelayedAction action : new ArrayList<>(delayedActions)) {
            if (action.tick()) {
                toRemove.add(action);
            }
        }

        // Finished actions are removed only after the loop, so the list is never changed while the
        // snapshot is being walked.
        delayedActions.removeAll(toRemove);

    }

}
