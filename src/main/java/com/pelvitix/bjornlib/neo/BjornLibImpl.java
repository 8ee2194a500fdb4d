/*
 * Forge-side implementation of the library's platform interface. It turns SkillEvent values into
 * posted ability events, reads the morph capability from a player, looks up the ability registry,
 * and reads or extends the two template lists of a structure template pool. The template methods
 * work on the pool's own fields rather than on copies, so a change affects the pool itself.
 */
package com.pelvitix.bjornlib.neo;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.morph.IMorph;
import com.pelvitix.bjornlib.registry.AbilityRegistry;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public class BjornLibImpl implements com.pelvitix.bjornlib.BjornLibImpl {

    @Override
    public void fireAbilityEvent(Player player, IPlayerAbilities playerAbilities, AbilityType abilityType, SkillEvent skillEvent) {
        // Stays null for any SkillEvent value not matched below, null included, and in that case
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
        if (event != null)
            MinecraftForge.EVENT_BUS.post(event);
    }

    @Override
    public void setEntityLevel(Entity entity, int level) {
        // The level goes into the entity's persistent data tag under the key entityLevel.
        entity.getPersistentData().m_128405_("entityLevel", level);
    }

    @Override
    public IMorph getPlayerMorph(Player player) {
        // Returns null when the player has no morph capability or when the capability holds no
        // morph.
        PlayerMorphCapability morphCapability = player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
        return morphCapability != null ? morphCapability.getMorph() : null;
    }

    @Override
    public Registry<AbilityType> getAbilityRegistry() {
        // The raw cast to Registry<AbilityType> is unchecked, so a registry with the wrong element
        // type would only fail later, when its entries are used.
        return (Registry) BuiltInRegistries.f_257047_.m_7745_(AbilityRegistry.ABILITY_REGISTRY.m_135782_());
    }

    @Override
    public ObjectArrayList<StructurePoolElement> getTemplates(StructureTemplatePool pool) {
        // Returns the pool's live list, so a caller that changes it changes the pool.
        return pool.f_210560_;
    }

    @Override
    public void addPieceToTemplates(StructureTemplatePool pool, SinglePoolElement piece) {
        // Adds in place to the existing list, unlike addPieceToRawTemplates.
        pool.f_210560_.add(piece);
    }

    @Override
    public List<Pair<StructurePoolElement, Integer>> getRawTemplates(StructureTemplatePool pool) {
        return pool.f_210559_;
    }

    @Override
    public void addPieceToRawTemplates(StructureTemplatePool pool, Pair<StructurePoolElement, Integer> piece) {
        // Copies into a new ArrayList, adds the piece and then replaces the field. This works even
        // when the current list cannot be modified, but code still holding the old list will not
        // see the new piece.
        List<Pair<StructurePoolElement, Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        listOfPieceEntries.add(piece);
        pool.f_210559_ = listOfPieceEntries;
    }

    @Override
    public <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation resourceLocation) {
        return ResourceKey.m_135788_(resourceLocation);
    }
}
