/*
 * Event types posted on the NeoForge bus for ability actions: casting, continuous casting,
 * release, and adding, removing or updating a skill. Each subclass only fills the three shared
 * public fields: player, ability type and the player's ability store. Listeners read those fields
 * directly and tell the actions apart by subclass.
 */
package com.pelvitix.bjornlib.api.event;

import com.pelvitix.bjornlib.api.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.api.misc.ability.AbilityType;

import java.io.Serializable;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

/**
 * The fields are transient, so Java serialization of an event leaves them out and they come back
 * null after deserialization.
 */
public class AbilityEvents extends Event implements Serializable {
    public transient Player player;
    public transient AbilityType abilityType;
    public transient IPlayerAbilities playerAbilities;
    /**
     * Leaves all three fields null. Each subclass constructor calls this implicitly and then sets
     * the fields itself.
     */
    public AbilityEvents (){}
    public static class CastAbility extends AbilityEvents {
        public CastAbility(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }
    public static class CastContinuousAbility extends AbilityEvents {
        public CastContinuousAbility(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }
    public static class releaseAbility extends AbilityEvents {
        public releaseAbility(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    public static class AddSkill extends AbilityEvents {
        public AddSkill(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    public static class RemoveSkill extends AbilityEvents {
        public RemoveSkill(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    public static class UpdateSkill extends AbilityEvents {
        public UpdateSkill(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }
}
