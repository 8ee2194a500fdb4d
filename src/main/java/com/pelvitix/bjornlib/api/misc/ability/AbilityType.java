/*
 * Defines an ability: its name, maximum level, cost, how it is cast and an optional parent that
 * must be learned first. A translation key is built from the name, and getDescription adds a
 * per-level suffix to it. onLevelUp decides whether a player's Ability may gain a level, and
 * createAbility builds the per-player Ability from this definition.
 */
package com.pelvitix.bjornlib.api.misc.ability;

import com.pelvitix.bjornlib.api.capability.IPlayerAbilities;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.IExtensibleEnum;

public class AbilityType{
    private final String name;
    private final float cost;
    private final int maxLevel;
    private final AbilityType parent;

    private final AbilityCastType castType;

    private String description;

    /**
     * Placeholder type with a maximum level and cost of 0, cast passively.
     */
    public static final AbilityType EMPTY = new AbilityType("empty", 0, 0, AbilityCastType.PASSIVE);
    public AbilityType(String name, int maxLevel, float cost, AbilityCastType castType, AbilityType parent) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.cost = cost;
        this.castType = castType;
        this.parent = parent;
        // For a name of "dash" the key becomes "dash.description".
        description =  name + ".description";
    }

    public AbilityType( String name, int maxLevel, float cost, AbilityCastType castType) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.cost = cost;
        this.castType = castType;
        this.parent = null;
        description =  name + ".description";
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel(){
        return maxLevel;
    }

    public float getCost() {
        return cost;
    }

    public AbilityCastType getCastType(){
        return castType;
    }

    public Component getDescription(int lvl){
        return getComponentPerLevel(lvl);
    }

    private Component getComponentPerLevel(int i) {
        // Level 0 is shown as level 1, so an ability not yet learned shows first-level text:
        // "dash.description.lvl_1".
        int level = i == 0?1:i;
        return Component.translatable(description + ".lvl_"+level);
    }

    public boolean onLevelUp(IPlayerAbilities playerAbilities, Ability skill) {
        if(playerAbilities == null){
            return false;
        }

        // Looks up the player's instance of this type's parent.
        Optional<Ability> parent = playerAbilities.getAbility(skill.type.parent);

        // When the parent is present it must have at least one level, and this ability must be
        // below its own maximum; a parent at level 0 blocks the level-up.
        if(parent.isPresent() && parent.get().level > 0 && skill.getLevel() < skill.getMaxLevel())
            return true;
        else if(!parent.isPresent() && skill.getLevel() < skill.getMaxLevel()){
            return true;
        }
        return false;
    }


    public Ability createAbility(Player player, int level) {
        // The Ability starts with this type's maximum level; Ability.readTag may later replace it
        // with a saved value.
        return new Ability(this, player, this.maxLevel).setLevel(level);
    }

    public AbilityType getParent() {
        return parent;
    }

    /**
     * How an ability is cast. Each constant carries a lower-case string name.
     */
    public enum AbilityCastType implements IExtensibleEnum {
        PASSIVE("passive"),
        SELF("self"),
        VIEWING("viewing"),
        BLOCK_TARGET("block_target"),
        ENTITY_TARGET("entity_target");

        public String name;
        AbilityCastType(String name){
            this.name = name;
        }

        /**
         * Calling this body always throws IllegalStateException.
         */
        public static AbilityCastType create(String id, String translatableName) {

            throw new IllegalStateException("Enum not extended");
        }
    }
}
