// Stand-in for Minecraft: a kind of entity, with its size and factory, that creates entities and re-creates saved ones.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * The game's player type has no factory, so creating one there gives null; here it builds a
     * Player.
     */
    public static final EntityType<Player> PLAYER = register("player", new EntityType<>((type, level) -> new Player(level), 0.6F, 1.8F));
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", new EntityType<>(EnderDragon::new, 16F, 8F));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, new ResourceLocation(name), type);
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    /**
     * Re-creates a saved entity from the type id in its tag; empty for an unknown type.
     */
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        // An unknown type gives empty silently here; the game also logs that it skips the entity.
        return Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(tag.getString("id")))).map(type -> {
            Entity entity = type.create(level);
            entity.load(tag);
            return entity;
        });
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return "entity." + id.getNamespace() + "." + id.getPath();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
