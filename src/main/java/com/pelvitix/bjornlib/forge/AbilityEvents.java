/*
 * Defines Forge event-bus events that each carry a player, an ability type and that player's
 * ability data. BjornLibImpl.fireAbilityEvent builds one of these subclasses for each SkillEvent
 * value and posts it on the Forge bus. Listeners tell the kinds apart only by subclass, because
 * every subclass holds the same three fields. The fields are transient, so Java serialization of
 * an event keeps none of them.
 */
package com.pelvitix.bjornlib.forge;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import java.io.Serializable;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AbilityEvents extends Event implements Serializable {

    /**
     * Public and mutable. The base class has no constructor that sets them, so each subclass
     * constructor assigns all three itself.
     */
    public transient Player player;
    public transient AbilityType abilityType;
    public transient IPlayerAbilities playerAbilities;

    /**
     * Posted for SkillEvent.CAST.
     */
    public static class CastAbility extends AbilityEvents {

        public CastAbility(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    /**
     * Posted for SkillEvent.CONTINUOUS.
     */
    public static class CastContinuousAbility extends AbilityEvents {

        public CastContinuousAbility(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    /**
     * Posted for SkillEvent.RELEASE. fireAbilityEvent refers to this lower-case class name, so
     * renaming it means changing that reference as well.
     */
    public static class releaseAbility extends AbilityEvents {

        public releaseAbility(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    /**
     * AddSkill, RemoveSkill and UpdateSkill are posted for SkillEvent ADD, REMOVE and UPDATE.
     */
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
