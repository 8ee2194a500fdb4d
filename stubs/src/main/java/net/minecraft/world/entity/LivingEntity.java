// Stand-in for Minecraft: an entity with attributes and health.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private float health;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes.add(Attributes.MAX_HEALTH);
        health = getMaxHealth();
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttribute(Attributes.MAX_HEALTH).getValue();
    }

    public float getHealth() {
        return health;
    }

    public void heal(float amount) {
        // Heals at zero health too, unlike the game, where heal does nothing unless health is
        // above zero.
        health = Math.max(0, Math.min(getMaxHealth(), health + amount));
    }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag);
        tag.putFloat("Health", health);
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        health = tag.getFloat("Health");
    }
}
