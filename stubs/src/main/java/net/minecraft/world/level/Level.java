// Stand-in for Minecraft: a level that holds only the solid blocks and the entities a caller places in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));

    private final ResourceKey<Level> dimension;
    private final Set<BlockPos> solidBlocks = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public boolean isClientSide() {
        // Always false here; the game's client levels return true.
        return false;
    }

    public void setSolid(BlockPos pos) {
        solidBlocks.add(pos);
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(area) && predicate.test(e)).toList();
    }

    /**
     * Hits the nearest solid block on the ray, or misses at its end.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        // Every solid block clips as a full cube and fluids never do; the game uses each block's
        // shape and the context's fluid rule.
        Optional<BlockHitResult> hit = solidBlocks.stream()
                .flatMap(pos -> new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1).clip(from, to)
                        .map(location -> new BlockHitResult(location, false)).stream())
                .min(Comparator.comparingDouble(result -> result.getLocation().distanceTo(from)));
        return hit.orElseGet(() -> new BlockHitResult(to, true));
    }
}
