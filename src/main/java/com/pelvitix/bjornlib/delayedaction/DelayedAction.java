package com.pelvitix.bjornlib.delayedaction;

/**
 * Runs an action once a number of ticks have passed. DelayedActionManager ticks it once a game tick
 * and drops it once tick returns true.
 */
public class DelayedAction {
    private int ticksLeft;
    private final Runnable action;

    /**
     * The action runs on the delay-th tick; a delay of 0 or 1 runs it on the first.
     */
    public DelayedAction(int delay, Runnable action) {
        this.ticksLeft = delay;
        this.action = action;
    }

    public boolean tick() {
        if (--this.ticksLeft > 0) {
            return false;
        }
        this.action.run();
        return true;
    }
}
