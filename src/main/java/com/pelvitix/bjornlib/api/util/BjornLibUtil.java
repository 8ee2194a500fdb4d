package com.pelvitix.bjornlib.api.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;
import java.util.Random;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BjornLibUtil {
    private static final Random RANDOM = new Random();

    /**
     * Emits the four side quads of a box around the segment from-to, width wide and height high,
     * lit at full brightness in the given colour.
     */
    public static void renderHull(Vec3 from, Vec3 to, float width, float height, PoseStack poseStack, VertexConsumer vertexConsumer, int r, int g, int b, int a) {
        Vec3 direction = to.subtract(from);
        // A vertical segment takes its sides from the X axis, any other from the Y axis.
        Vec3 reference = Math.abs(direction.x) < 1.0E-4 && Math.abs(direction.z) < 1.0E-4 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 side = direction.cross(reference).normalize().scale(width / 2);
        Vec3 up = side.cross(direction).normalize().scale(height / 2);
        // The corners of one end, walked around the segment; the other end has the same corners.
        Vec3[] corners = {side.add(up), side.scale(-1).add(up), side.scale(-1).subtract(up), side.subtract(up)};
        Matrix4f pose = poseStack.last().pose();
        Matrix3f normal = poseStack.last().normal();
        for (int i = 0; i < 4; i++) {
            Vec3 corner = corners[i];
            Vec3 next = corners[(i + 1) % 4];
            Vec3 faceNormal = corner.add(next).normalize();
            vertex(pose, normal, vertexConsumer, from.add(corner), faceNormal, r, g, b, a);
            vertex(pose, normal, vertexConsumer, to.add(corner), faceNormal, r, g, b, a);
            vertex(pose, normal, vertexConsumer, to.add(next), faceNormal, r, g, b, a);
            vertex(pose, normal, vertexConsumer, from.add(next), faceNormal, r, g, b, a);
        }
    }

    private static void vertex(Matrix4f pose, Matrix3f normal, VertexConsumer vertexConsumer, Vec3 position, Vec3 faceNormal, int r, int g, int b, int a) {
        vertexConsumer.vertex(pose, (float) position.x, (float) position.y, (float) position.z)
                .color(r, g, b, a)
                .uv(0, 0)
                .overlayCoords(OverlayTexture.NO_OVERLAY)
                .uv2(LightTexture.FULL_BRIGHT)
                .normal(normal, (float) faceNormal.x, (float) faceNormal.y, (float) faceNormal.z)
                .endVertex();
    }

    /**
     * The nearest entity whose box the owner's look ray meets within range, or empty.
     */
    public static Optional<Entity> getTargetedEntity(Entity owner, double range, float partialTick) {
        Vec3 eye = owner.getEyePosition(partialTick);
        Vec3 end = eye.add(owner.getViewVector(partialTick).scale(range));
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : owner.level().getEntities(owner, new AABB(eye, end).inflate(1), entity -> true)) {
            double distance = entity.getBoundingBox().clip(eye, end).map(hit -> hit.distanceTo(eye)).orElse(Double.MAX_VALUE);
            if (distance < nearestDistance) {
                nearest = entity;
                nearestDistance = distance;
            }
        }
        return Optional.ofNullable(nearest);
    }

    /**
     * The first block on the entity's look ray within range, or null when no block is hit.
     */
    public static BlockHitResult getBlockHitResult(Level level, Entity entity, double range, ClipContext.Block blockMode) {
        Vec3 eye = entity.getEyePosition(1.0F);
        Vec3 end = eye.add(entity.getViewVector(1.0F).scale(range));
        BlockHitResult hitResult = level.clip(new ClipContext(eye, end, blockMode, ClipContext.Fluid.NONE, entity));
        return hitResult.getType() == HitResult.Type.BLOCK ? hitResult : null;
    }

    /**
     * Each part is random in [-x, x], [-y, y] and [-z, z].
     */
    public static Vec3 randomOffset(double x, double y, double z) {
        return new Vec3((RANDOM.nextDouble() * 2 - 1) * x, (RANDOM.nextDouble() * 2 - 1) * y, (RANDOM.nextDouble() * 2 - 1) * z);
    }
}
