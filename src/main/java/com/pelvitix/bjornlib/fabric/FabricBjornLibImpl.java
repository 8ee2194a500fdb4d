/*
 * Fabric side of the common hooks: ability changes are forwarded to Fabric events, and an entity's
 * level is written into its persistent data.
 */
package com.pelvitix.bjornlib.fabric;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.fabric.api.IEntityDataSaver;
import com.pelvitix.bjornlib.fabric.api.event.AbilityEvents;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public class FabricBjornLibImpl implements BjornLibImpl {
    @Override
    public void fireAbilityEvent(class_1657 player, IPlayerAbilities abilities, AbilityType other, SkillEvent eventType) {
        // Each SkillEvent value picks its own event, whose invoker passes the player, the ability
        // type and the player's abilities on to the registered listeners.
        switch (eventType) {
            case CAST -> AbilityEvents.CAST_ABILITY_EVENT.invoker().castAbility(player, other, abilities);
            case CONTINUOUS -> AbilityEvents.CAST_CONTINUOUS_ABILITY_EVENT.invoker().castContinuousAbility(player, other, abilities);
            case RELEASE -> AbilityEvents.RELEASE_ABILITY_EVENT.invoker().releaseAbility(player, other, abilities);
            case ADD -> AbilityEvents.ADD_ABILITY_EVENT.invoker().addAbility(player, other, abilities);
            case REMOVE -> AbilityEvents.REMOVE_ABILITY_EVENT.invoker().removeAbility(player, other, abilities);
            case UPDATE -> AbilityEvents.UPDATE_ABILITY_EVENT.invoker().updateAbility(player, other, abilities);
        }
    }

    /**
     * The entity must implement IEntityDataSaver; the level is stored as an int under the key
     * entityLevel in that compound.
     */
    @Override
    public void setEntityLevel(class_1297 entity, int level) {
        ((IEntityDataSaver) entity).getPersistentData().method_10569("entityLevel", level);
    }


}
