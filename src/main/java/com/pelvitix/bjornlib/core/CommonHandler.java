/*
 * Turns an ability action into the matching AbilityEvents event, built from the same player,
 * ability type and abilities, and posts it on the NeoForge game bus.
 */
package com.pelvitix.bjornlib.core;

import com.pelvitix.bjornlib.api.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.api.event.AbilityEvents;
import com.pelvitix.bjornlib.api.misc.ability.AbilityType;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;

public class CommonHandler {
    public static void runAbilityEvent(Player player, IPlayerAbilities playerAbilities, AbilityType abilityType, SkillEvent skillEvent){
        // Stays null when skillEvent is null, since no branch matches, and nothing is then posted.
        Event event = null;
        if(skillEvent == SkillEvent.ADD){
            event = new AbilityEvents.AddSkill(player, abilityType, playerAbilities);
        }
        else if(skillEvent == SkillEvent.REMOVE){
            event = new AbilityEvents.RemoveSkill(player, abilityType, playerAbilities);
        }
        else if(skillEvent == SkillEvent.UPDATE){
            event = new AbilityEvents.UpdateSkill(player, abilityType, playerAbilities);
        }
        else if(skillEvent == SkillEvent.CAST){
            event = new AbilityEvents.CastAbility(player, abilityType, playerAbilities);
        }else if(skillEvent == SkillEvent.CONTINUOUS){
            event = new AbilityEvents.CastContinuousAbility(player, abilityType, playerAbilities);
        }else if(skillEvent == SkillEvent.RELEASE){
            // RELEASE maps to releaseAbility; each of the other five enum values has its own
            // branch above.
            event = new AbilityEvents.releaseAbility(player, abilityType, playerAbilities);
        }

        if(event != null){
            NeoForge.EVENT_BUS.post(event);
        }
    }

    /**
     * Kinds of ability action; each value selects one event class in runAbilityEvent.
     */
    public enum SkillEvent {
        CAST,
        CONTINUOUS,
        RELEASE,
        ADD,
        REMOVE,
        UPDATE
    }
}
