/*
 * Holds one player's state for an AbilityType: current and maximum level, cost and a cooldown
 * countdown. tick lowers the countdown, and canCastAbility reports whether it has run out. levelUp
 * lets the type decide whether the level may rise, then can fire an update event through
 * CommonHandler. Only level, max level and the remaining countdown go through the tag methods;
 * cost and cooldown are not stored.
 */
package com.pelvitix.bjornlib.api.misc.ability;

import com.pelvitix.bjornlib.api.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.core.CommonHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class Ability {
    public final AbilityType type;
    private Player player;
    public int level = 0;
    public int maxLevel = 0;
    public float cooldownTimer = 0F;
    public float cooldown = 0F;
    public float cost =0;

    public Ability(AbilityType type, Player pl, int maxLvl) {
        this.type = type;
        this.player = pl;
        this.maxLevel = maxLvl;
        // Cost is copied from the type once, when the ability is built.
        this.cost = type.getCost();
    }

    public void tick(){
        // Drops by one per call, so a fractional value such as 0.5 ends at -0.5. canCastAbility
        // treats any value at or below zero as ready.
        if(this.cooldownTimer > 0)
            this.cooldownTimer--;
    }

    public boolean canCastAbility(){
        return this.cooldownTimer <= 0;
    }

    public Player getPlayer() {
        return this.player;
    }

    public void setPlayer(Player pl) {
        this.player = pl;
    }

    /**
     * Returns this so it can be chained, as createAbility does.
     */
    public Ability setLevel(int i){
        this.level = i;
        return this;
    }

    public float getCost(){
        return cost;
    }

    public int getLevel(){
        return this.level;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public void levelUp(IPlayerAbilities playerAbilities, boolean sendEvent){

        // No bound is checked here; the max-level and parent checks happen in the type's
        // onLevelUp.
        if(type.onLevelUp(playerAbilities, this)){
            this.level++;
            if(sendEvent)
                CommonHandler.runAbilityEvent(getPlayer(), playerAbilities, type, CommonHandler.SkillEvent.UPDATE);
        }
    }

    public void readTag(CompoundTag tag){
        this.level = tag.getInt("lvl");
        this.maxLevel = tag.getInt("maxLvl");
        this.cooldownTimer = tag.getFloat("cooldown");
    }

    public void writeTag(CompoundTag tag){
        tag.putInt("lvl", this.level);
        tag.putInt("maxLvl", this.maxLevel);
        tag.putFloat("cooldown", this.cooldownTimer);
    }
}
