/*
 * Scales a living entity to a level rolled around the nearest player's level. A Builder collects
 * settings through chained setters. changeAttributes then rolls the level, raises it to any
 * per-dimension or default floor and caps it at maxPlayerLevel. It multiplies max health and
 * attack damage by that level, appends the level to the name and stores it in the entity's
 * persistent data. Setters only store values, so their order is free, but each must come before
 * changeAttributes.
 */
package com.pelvitix.bjornlib.api.misc.leveling;

import java.util.Map;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.npc.Villager;
import net.neoforged.fml.ModList;

public class EntityLevelBuilder {

    public static EntityLevelBuilder.Builder create(LivingEntity entity, ServerLevel serverLevel) {
        return new EntityLevelBuilder.Builder(entity, serverLevel);
    }

    public static class Builder {
        final static Random random = new Random();

        LivingEntity entity;
        ServerLevel serverLevel;
        int playerLevel;
        int maxPlayerLevel;
        int defaultDimensionLevel;

        /**
         * How far the roll may reach above and below playerLevel; both default to 0, which makes
         * the roll equal playerLevel.
         */
        int aboveLevelRange, belowLevelRange;

        double healthFactor = 0.7d;
        double damageFactor = 0.8d;
        double damageMultiplier = 6d;

        /**
         * Dimension id to minimum level: a roll below the value for the current dimension is
         * raised to it, and a higher roll is left alone.
         */
        Map<ResourceLocation, Integer> dimensionLevels;

        executeExtraCode extras;

        protected Builder(LivingEntity entity, ServerLevel serverLevel) {
            this.entity = entity;
            this.serverLevel = serverLevel;
        }

        public EntityLevelBuilder.Builder nearestPlayerLevel(int playerLevel) {
            this.playerLevel = playerLevel;
            return this;
        }

        public EntityLevelBuilder.Builder maxPlayerLevel( int max) {
            this.maxPlayerLevel = max;
            return this;
        }

        public EntityLevelBuilder.Builder setDefaulDimensionLevel( int level) {
            this.defaultDimensionLevel = level;
            return this;
        }

        public EntityLevelBuilder.Builder setLevelRange(int above, int below){
            this.aboveLevelRange = above;
            this.belowLevelRange = below;
            return this;
        }

        public EntityLevelBuilder.Builder setLevelRange(int range){
            this.aboveLevelRange = range;
            this.belowLevelRange = range;
            return this;
        }

        public EntityLevelBuilder.Builder executeExtraCode( executeExtraCode extras){
            this.extras = extras;
            return this;
        }

        public EntityLevelBuilder.Builder setDimensionsCap( Map<ResourceLocation, Integer> map){
            this.dimensionLevels = map;
            return this;
        }

        public EntityLevelBuilder.Builder setHealthScaleFactor(double factor){
            this.healthFactor = factor;
            return this;
        }

        public EntityLevelBuilder.Builder setDamageScaleFactor(double factor){
            this.damageFactor = factor;
            return this;
        }

        public EntityLevelBuilder.Builder setDamageMultiplier(float multiply){
            this.damageMultiplier= multiply;
            return this;
        }

        public EntityLevelBuilder.Builder changeAttributes() {
            // Rolls uniformly from playerLevel - below to playerLevel + above inclusive (the upper
            // bound is exclusive, hence + 1), never below 1; e.g. player 10 with range 2 gives 8
            // to 12, and player 1 with range 3 gives 1 to 4.
            int mobLevel = Math.max(1, random.nextInt(this.playerLevel - belowLevelRange, this.playerLevel + aboveLevelRange + 1));

            if(this.extras != null){
                // Runs after the roll and before the dimension floor; it takes no arguments, so it
                // cannot read or change the rolled level.
                this.extras.executeExtraCode();
            }

            // Needs a non-null map; the default floor is tested inside this loop, so with an empty
            // map neither floor applies.
            for (Map.Entry<ResourceLocation, Integer> entry : this.dimensionLevels.entrySet()) {
                if (this.serverLevel.dimension().location().equals(entry.getKey()) && mobLevel < entry.getValue())
                    mobLevel = entry.getValue();

                if (!this.dimensionLevels.containsKey(this.serverLevel.dimension().location()) && mobLevel < this.defaultDimensionLevel)
                    mobLevel = this.defaultDimensionLevel;
            }

            // maxPlayerLevel starts at 0, so a builder that never set it ends at level 0, which
            // zeroes health and damage.
            if(mobLevel > this.maxPlayerLevel){
                mobLevel = this.maxPlayerLevel;
            }

            if (!(this.entity instanceof EnderDragon)) {
                if (this.entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
                    // Reads the current attribute value, so a second run compounds: level 5 turns
                    // 20 health into 5 * 20 * 0.7 = 70, and another run starts from 70.
                    double mobHealth = mobLevel * (this.entity.getAttribute(Attributes.MAX_HEALTH).getValue() * healthFactor);
                    this.entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(mobHealth);
                    this.entity.heal(this.entity.getMaxHealth());
                }
                if (this.entity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                    // With default factors, level 5 and damage 3 give 5 * 3 * 0.8 * 6 = 72.
                    double mobDamage = mobLevel * (this.entity.getAttribute(Attributes.ATTACK_DAMAGE).getValue() * damageFactor) * damageMultiplier;
                    this.entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(mobDamage);
                }
            }

            if(this.entity.getCustomName() == null){
                // Without the mca mod every unnamed entity gets its translated type name; with it,
                // villagers get whatever getName returns and others still get the type name.
                if(!ModList.get().isLoaded("mca")){
                    this.entity.setCustomName(Component.literal(Component.translatable(entity.getType().getDescriptionId()).getString() + " Level : " + mobLevel));
                }
                else if(this.entity instanceof Villager){
                    this.entity.setCustomName(Component.literal(this.entity.getName().getString() + " Level : " + mobLevel));
                }else{
                    this.entity.setCustomName(Component.literal(Component.translatable(entity.getType().getDescriptionId()).getString() + " Level : " + mobLevel));
                }
            }
            else{
                // An existing name is kept and the suffix appended, so a second run adds a second
                // suffix.
                this.entity.setCustomName(Component.literal(this.entity.getCustomName().getString() + " Level : " + mobLevel));
            }

            // Saves the final, capped level under the key entityLevel in the entity's persistent
            // tag.
            this.entity.getPersistentData().putInt("entityLevel", mobLevel);

            return this;
        }
    }

    public interface executeExtraCode{
        void executeExtraCode();
    }

}
