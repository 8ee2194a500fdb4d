/*
 * Forge side of the library's platform interface. It maps a SkillEvent onto the matching
 * AbilityEvents subclass and posts it on the Forge bus. It also stores an entity level in the
 * entity's persistent NBT, reads a player's morph out of PlayerMorphCapability, and looks up the
 * ability registry by the name that ForgeRegistryHandler creates it under.
 */
package com.pelvitix.bjornlib.forge;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.morph.IMorph;
import com.pelvitix.bjornlib.registry.AbilityRegistry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public class BjornLibImpl implements com.pelvitix.bjornlib.BjornLibImpl {
    @Override
    public void fireAbilityEvent(Player player, IPlayerAbilities playerAbilities, AbilityType abilityType, SkillEvent skillEvent) {
    
        // If skillEvent matches none of the six values, null included, event stays null and
        // nothing is posted.
        Event event = null;
    
        if (skillEvent == SkillEvent.ADD) {
            event = new AbilityEvents.AddSkill(player, abilityType, playerAbilities);
        } else if (skillEvent == SkillEvent.REMOVE) {
            event = new AbilityEvents.RemoveSkill(player, abilityType, playerAbilities);
        } else if (skillEvent == SkillEvent.UPDATE) {
            event = new AbilityEvents.UpdateSkill(player, abilityType, playerAbilities);
        } else if (skillEvent == SkillEvent.CAST) {
            event = new AbilityEvents.CastAbility(player, abilityType, playerAbilities);
        } else if (skillEvent == SkillEvent.CONTINUOUS) {
            event = new AbilityEvents.CastContinuousAbility(player, abilityType, playerAbilities);
        } else if (skillEvent == SkillEvent.RELEASE) {
            event = new AbilityEvents.releaseAbility(player, abilityType, playerAbilities);
        }
    
        if (event != null) {
            // The post is synchronous, so every listener has run and may have changed the shared
            // playerAbilities object before this method returns.
            MinecraftForge.EVENT_BUS.post(event);
        }
    }
    
    @Override
    public void setEntityLevel(Entity entity, int level) {
        // Stored under the key "entityLevel" and overwriting any earlier value. Persistent data is
        // written with the entity, so the level survives saving.
        entity.getPersistentData().putInt("entityLevel", level);
    }
    
    @Override
    public IMorph getPlayerMorph(Player player) {
        // Returns null in two cases: the player has no morph capability attached, or the
        // capability holds no morph.
        PlayerMorphCapability morphCapability = player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
        return morphCapability != null ? morphCapability.getMorph() : null;
    }
    
    @Override
    public Registry<AbilityType> getAbilityRegistry() {
        // Looks the registry up by the location of ABILITY_REGISTRY. The cast is unchecked, so
        // whatever is found under that name is assumed to hold AbilityType entries.
        return (Registry<AbilityType>) BuiltInRegistries.REGISTRY.get(AbilityRegistry.ABILITY_REGISTRY.location());
    }
}
