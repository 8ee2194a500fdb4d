/*
 * Forge event types that carry a player, an ability type and that player's ability data, with one
 * subclass for each kind of ability change or cast. BjornLibImpl.fireAbilityEvent picks the
 * subclass from a SkillEvent value and posts it on the Forge event bus, so a listener subscribes
 * to the subclass it cares about. The fields are public and are set in each subclass constructor.
 * They are transient, so Java serialization of an event writes none of them.
 */
package com.pelvitix.bjornlib.neo;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import java.io.Serializable;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AbilityEvents extends Event implements Serializable {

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
     * Posted for SkillEvent.RELEASE.
     */
    public static class releaseAbility extends AbilityEvents {
        public releaseAbility(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    /**
     * Posted for SkillEvent.ADD.
     */
    public static class AddSkill extends AbilityEvents {
        public AddSkill(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    /**
     * Posted for SkillEvent.REMOVE.
     */
    public static class RemoveSkill extends AbilityEvents {
        public RemoveSkill(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }

    /**
     * Posted for SkillEvent.UPDATE.
     */
    public static class UpdateSkill extends AbilityEvents {
        public UpdateSkill(Player player, AbilityType abilityType, IPlayerAbilities playerAbilities) {
            this.player = player;
            this.abilityType = abilityType;
            this.playerAbilities = playerAbilities;
        }
    }
}
