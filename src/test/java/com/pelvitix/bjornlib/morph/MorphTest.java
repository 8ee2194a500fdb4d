/*
 * Checks the morph base classes: an entity morph taken from MorphRegistry builds its entity, saves
 * it to a tag and rebuilds it from that tag, and a player morph saves and reads a player's UUID.
 * MobMorph and PlayerMorph are the smallest subclasses the tests need, with empty hooks where only
 * saved data is checked.
 */
package com.pelvitix.bjornlib.morph;

import com.pelvitix.bjornlib.registry.MorphRegistry;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class MorphTest {
    /**
     * Registered under somemod:morph_mob, which is the id the saved tag must name.
     */
    private static final EntityType<LivingEntity> MOB = Registry.register(BuiltInRegistries.ENTITY_TYPE, new ResourceLocation("somemod", "morph_mob"),
            new EntityType<>(LivingEntity::new, 0.6F, 1.8F));
    private final Player player = new Player(Minecraft.getInstance().level);

    /**
     * Keeps AbstractEntityMorph's morph, tick and data handling, and passes it MOB as the entity
     * type.
     */
    static class MobMorph extends AbstractEntityMorph {
        MobMorph() {
            super(MOB);
        }

        @Override
        public ResourceLocation id() {
            return new ResourceLocation("somemod", "mob");
        }

        @Override
        public void unMorph(Player player) {
        }
    }

    static class PlayerMorph extends AbstractPlayerMorph {
        @Override
        public ResourceLocation id() {
            return new ResourceLocation("somemod", "player");
        }

        @Override
        public void morph(Player player) {
        }

        @Override
        public void tick(Player player) {
        }

        @Override
        public void unMorph(Player player) {
        }
    }

    @Test
    void aRegisteredEntityMorphIsClonedAndRebuildsTheSavedEntityFromItsTag() {
        MorphRegistry.register(new ResourceLocation("somemod", "mob"), new MobMorph());
        // The test works on the clone and not on the registered MobMorph itself, and the cast
        // shows that clone keeps the entity morph type; an unknown id gives null.
        AbstractEntityMorph morph = (AbstractEntityMorph) MorphRegistry.getMorph(new ResourceLocation("somemod", "mob")).clone();
        assertNull(MorphRegistry.getMorph(new ResourceLocation("somemod", "none")));
        // Before morph runs, the saved tag has no morph key.
        assertFalse(morph.saveData(new CompoundTag()).contains("morph"));

        morph.morph(player);
        Entity entity = morph.getEntityMorph();
        entity.setCustomName(Component.literal("Bob"));
        CompoundTag tag = morph.saveData(new CompoundTag());
        assertEquals("somemod:morph_mob", tag.getCompound("morph").getString("id"));

        // A clone starts with no entity, so any entity it gets must come from readData.
        AbstractEntityMorph loaded = morph.clone();
        assertNull(loaded.getEntityMorph());
        loaded.readData(tag);
        // Saved again before its first tick, the loaded morph keeps its entity's data.
        loaded.readData(loaded.clone().saveData(new CompoundTag()));
        // The entity is checked after a tick, and it must carry the saved type, UUID and custom
        // name.
        loaded.tick(player);
        assertSame(MOB, loaded.getEntityMorph().getType());
        assertEquals(entity.getUUID(), loaded.getEntityMorph().getUUID());
        assertEquals("Bob", loaded.getEntityMorph().getCustomName().getString());

        // With the saved id changed to one that was never registered, morph still gives an entity
        // of MOB, the morph's own type.
        tag.getCompound("morph").putString("id", "othermod:gone");
        AbstractEntityMorph unknown = morph.clone();
        unknown.readData(tag);
        unknown.morph(player);
        assertSame(MOB, unknown.getEntityMorph().getType());
    }

    @Test
    void aPlayerMorphSavesAndReadsThePlayersUuid() {
        PlayerMorph morph = new PlayerMorph();
        UUID uuid = UUID.randomUUID();
        morph.setPlayer(uuid);

        AbstractPlayerMorph loaded = morph.clone();
        // The UUID is cleared first, so any value found later can only come from readData.
        loaded.setPlayer(null);
        loaded.readData(morph.saveData(new CompoundTag()));
        assertEquals(uuid, loaded.getPlayerMorph());

        // A tag without the UUID clears the UUID that is held rather than keeping it.
        loaded.readData(new CompoundTag());
        assertNull(loaded.getPlayerMorph());
    }
}
