package com.pelvitix.bjornlib.morph;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Holds a living-entity morph. The entity is created lazily in morph or tick and cached; saveData
 * persists it and readData restores only the tag it is rebuilt from.
 */
public abstract class AbstractEntityMorph implements IMorph {

    private final EntityType<LivingEntity> entityType;
    private Entity entity;
    private CompoundTag selectedTag;

    public AbstractEntityMorph(EntityType<LivingEntity> entityType) {
        this.entityType = entityType;
    }

    /**
     * Null until morph or tick has built the entity, and again in a fresh clone.
     */
    public Entity getEntityMorph() {
        return entity;
    }

    @Override
    public void morph(Player player) {
        // A tag from readData takes priority over the default type, which is used when the tag
        // cannot be rebuilt. Once the entity exists it is kept, so a tag read later does not
        // replace it.
        if (selectedTag != null && entity == null && player != null) {
            entity = EntityType.create(selectedTag, player.level()).orElseGet(() -> this.entityType.create(player.level()));
        }
        if (entity == null && selectedTag == null) {
            entity = this.entityType.create(player.level());
        }
    }

    @Override
    public void tick(Player player) {
        // Same lazy build as morph, so a morph loaded from NBT gets its entity on the first tick
        // even if morph was never called.
        if (selectedTag != null && entity == null && player != null) {
            entity = EntityType.create(selectedTag, player.level()).orElseGet(() -> this.entityType.create(player.level()));
        }
        if (entity == null && selectedTag == null) {
            entity = this.entityType.create(player.level());
        }
    }

    @Override
    public void readData(CompoundTag tag) {
        if (tag.contains("morph")) {
            // Entity nbt full
            selectedTag = tag.getCompound("morph");

        } else {
            selectedTag = null;
        }
    }

    @Override
    public CompoundTag saveData(CompoundTag tag) {
        // Until the entity has been built, the tag it will be rebuilt from is written instead.
        if (entity != null) {
            // Entity nbt full
            CompoundTag entityTag = new CompoundTag();
            this.entity.save(entityTag);
            tag.put("morph", entityTag);
        } else if (selectedTag != null) {
            tag.put("morph", selectedTag.copy());
        }
        return tag;
    }

    @Override
    public AbstractEntityMorph clone() {
        // IMorph extends Cloneable, so Object.clone does not throw here and the null return is not
        // reached.
        try {
            AbstractEntityMorph cloned = (AbstractEntityMorph) super.clone();
            if (this.selectedTag != null) {
                cloned.selectedTag = this.selectedTag.copy();
            }
            // Each clone builds its own entity on its next morph or tick instead of sharing this
            // one.
            cloned.entity = null;
            return cloned;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
