/*
 * Levels mobs on server levels and checks the stored level, the rescaled health and damage, and
 * the name suffix. The builder takes the nearest player's level, a cap, a roll range, a default
 * level and per-dimension levels. changeAttributes then stores the result in the mob's persistent
 * data under entityLevel and rescales its stats. Overworld and nether levels let the dimension
 * rules be compared on the same mob type.
 */
package com.pelvitix.bjornlib.api.misc.leveling;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EntityLevelBuilderTest {
    /**
     * A plain living mob, 0.6 wide and 1.8 tall, registered once for the whole class.
     */
    private static final EntityType<LivingEntity> MOB = Registry.register(BuiltInRegistries.ENTITY_TYPE, new ResourceLocation("somemod", "leveled_mob"),
            new EntityType<>(LivingEntity::new, 0.6F, 1.8F));
    /**
     * With no namespace given, this location lands in the minecraft namespace, the same as the
     * nether dimension key below.
     */
    private static final ResourceLocation NETHER = new ResourceLocation("the_nether");
    private final ServerLevel overworld = new ServerLevel(ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld")));
    private final ServerLevel nether = new ServerLevel(ResourceKey.create(Registries.DIMENSION, NETHER));

    private LivingEntity mob(ServerLevel level) {
        LivingEntity mob = MOB.create(level);
        // Gives the mob an attack damage of 3 for changeAttributes to rescale.
        mob.getAttributes().add(Attributes.ATTACK_DAMAGE).setBaseValue(3);
        return mob;
    }

    private static int level(LivingEntity mob) {
        // Reads 0 for a mob that was never levelled, since a missing int tag reads as 0.
        return mob.getPersistentData().getInt("entityLevel");
    }

    private static EntityLevelBuilder.Builder builder(LivingEntity mob, ServerLevel level, int playerLevel, int cap) {
        // A roll range of 0 takes the player level as rolled. The default level is 8 and the
        // nether's level is 20.
        return EntityLevelBuilder.create(mob, level).nearestPlayerLevel(playerLevel).maxPlayerLevel(cap).setLevelRange(0)
                .setDefaulDimensionLevel(8).setDimensionsCap(Map.of(NETHER, 20));
    }

    @Test
    void changeAttributesLevelsTheMobAndRescalesItsHealthDamageAndName() {
        LivingEntity mob = mob(overworld);

        // Player level 5 with no range and no dimension entries gives level 5. At that level, max
        // health is expected to be 70 with current health raised to match, and the base damage of
        // 3 becomes 72.
        EntityLevelBuilder.create(mob, overworld).nearestPlayerLevel(5).maxPlayerLevel(50).setLevelRange(0).setDimensionsCap(Map.of()).changeAttributes();

        assertEquals(5, level(mob));
        assertEquals(70, mob.getAttribute(Attributes.MAX_HEALTH).getBaseValue(), 1.0E-9);
        assertEquals(70F, mob.getHealth());
        assertEquals(72, mob.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue(), 1.0E-9);
        assertEquals("entity.somemod.leveled_mob Level : 5", mob.getCustomName().getString());
    }

    @Test
    void theRollStaysInItsRangeAndIsRaisedToTheDimensionOrDefaultFloorThenCapped() {
        for (int i = 0; i < 50; i++) {
            LivingEntity mob = mob(overworld);
            // With range 3, 1 around player level 10, every roll must fall between 9 and 13, that
            // is 10 minus 1 up to 10 plus 3. Fifty mobs are rolled to cover the random spread.
            EntityLevelBuilder.create(mob, overworld).nearestPlayerLevel(10).maxPlayerLevel(50).setLevelRange(3, 1).setDimensionsCap(Map.of()).changeAttributes();
            assertTrue(level(mob) >= 9 && level(mob) <= 13, "rolled " + level(mob));
        }
        LivingEntity floored = mob(overworld);
        // A negative player level is raised to level 1.
        EntityLevelBuilder.create(floored, overworld).nearestPlayerLevel(-4).maxPlayerLevel(50).setDimensionsCap(Map.of()).changeAttributes();
        assertEquals(1, level(floored));

        LivingEntity inNether = mob(nether);
        // From player level 5, a mob in the nether is raised to the nether's 20 and one elsewhere
        // to the default 8. With a cap of 6, the nether mob ends at 6.
        builder(inNether, nether, 5, 50).changeAttributes();
        LivingEntity elsewhere = mob(overworld);
        builder(elsewhere, overworld, 5, 50).changeAttributes();
        LivingEntity capped = mob(nether);
        builder(capped, nether, 5, 6).changeAttributes();
        assertEquals(20, level(inNether));
        assertEquals(8, level(elsewhere));
        assertEquals(6, level(capped));
    }

    @Test
    void theEnderDragonKeepsItsStatsAndACustomNameGetsTheLevelAppended() {
        // The dragon keeps its usual max health of 200 but still gets the level suffix.
        LivingEntity dragon = EntityType.ENDER_DRAGON.create(overworld);
        EntityLevelBuilder.create(dragon, overworld).nearestPlayerLevel(5).maxPlayerLevel(50).setDimensionsCap(Map.of()).changeAttributes();
        LivingEntity named = mob(overworld);
        // A custom name is kept and gets the suffix. Without one, the type's translation key text
        // is used instead.
        named.setCustomName(Component.literal("Bob"));
        EntityLevelBuilder.create(named, overworld).nearestPlayerLevel(5).maxPlayerLevel(50).setDimensionsCap(Map.of()).changeAttributes();

        assertEquals(200F, dragon.getMaxHealth());
        assertEquals("entity.minecraft.ender_dragon Level : 5", dragon.getCustomName().getString());
        assertEquals("Bob Level : 5", named.getCustomName().getString());
    }
}
