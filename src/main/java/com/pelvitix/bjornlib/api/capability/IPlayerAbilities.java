/*
 * Declares the per-player ability store: a list of root abilities, one current ability, and
 * adding, removing and looking up abilities by type. Through INBTSerializable it also saves to and
 * loads from a CompoundTag, and copyFrom takes another store as its source.
 */
package com.pelvitix.bjornlib.api.capability;

import com.pelvitix.bjornlib.api.misc.ability.Ability;
import com.pelvitix.bjornlib.api.misc.ability.AbilityType;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.util.INBTSerializable;

public interface IPlayerAbilities extends INBTSerializable<CompoundTag> {

    @Nonnull List<Ability> getRoots();

    void setCurrentAbility(Ability currentAbility);

    Ability getCurrentAbility();

    void setAbilities(List<Ability> abilities);

    Player getPlayer();

    void addAbility(AbilityType abilityType, int index);

    void removeAbility(AbilityType abilityType);

    void copyFrom(@Nonnull IPlayerAbilities source);

    <T extends Ability> Optional<T> getAbility(AbilityType ability);
}
