/*
 * Builds and draws a jagged lightning beam from an entity's point of view. create returns a
 * Builder, and chained setters set segment count, branching depth, middle and outer colours, hull
 * widths, the regeneration delay and random offsets. renderLightning moves and rotates the pose to
 * the entity's view, rebuilds the points every renderDelay ticks through genRay and addExtraRays,
 * and draws each pair of points as three nested hulls. The position list is kept across frames and
 * must be set before rendering: genRay clears and refills it, and between rebuilds the same points
 * are drawn again.
 */
package com.pelvitix.bjornlib.api.misc.client.lightning;

import com.pelvitix.bjornlib.api.util.BjornLibUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class LightningBuilder {
    public static class Builder{
        /**
         * Flat list of segment pairs: each even index holds a start point and the next index its
         * end.
         */
        List<Vec3> rayPositions;
        Entity entityOwner;

        int parts;
        int divisionCount = 0;
        /**
         * r1 to a1 hold the middle hull colour; r2 to a2 hold the outer hull colour.
         */
        int r1;
        int g1;
        int b1;
        int a1;
        int r2;
        int g2;
        int b2;
        int a2;
        /**
         * Number of entity ticks between rebuilds of the beam's points.
         */
        float renderDelay;
        float innerSize;
        float middleSize;
        float outterSize;
        float randomOffset;
        float divisionRandomOffset;
        /**
         * Applied as a translation before the view rotation.
         */
        Vec3 viewVectorDistance;
        /**
         * Start point of the first main segment, in the rotated local space.
         */
        Vec3 rayStart;

        /**
         * Instances are made through LightningBuilder.create.
         */
        protected Builder(Vec3 viewVectorDistance, Vec3 rayStart) {
            this.viewVectorDistance = viewVectorDistance;
            this.rayStart = rayStart;
        }


        public Builder setOwner(Entity owner){
            this.entityOwner = owner;
            return this;
        }

        public Builder setParts(int parts){
            this.parts = parts;
            return this;
        }

        public Builder setdivisionCount(int divisionCount){
            this.divisionCount = divisionCount;
            return this;
        }
        public Builder setmiddleColor(int r, int g,int b, int a){
            this.r1 = r;
            this.g1 = g;
            this.b1 = b;
            this.a1 = a;
            return this;
        }
        public Builder setOutterColor(int r, int g,int b, int a){
            this.r2 = r;
            this.g2 = g;
            this.b2 = b;
            this.a2 = a;
            return this;
        }
        public Builder setDelay(float delay){
            this.renderDelay = delay;
            return this;
        }
        public Builder setSize(float innerSize, float middleSize, float outterSize){
            this.innerSize = innerSize;
            this.middleSize = middleSize;
            this.outterSize = outterSize;
            return this;
        }
        public Builder setPositionList(List<Vec3> list){
            this.rayPositions = list;
            return this;
        }

        public Builder setRandomOffset(float offset){
            this.randomOffset = offset;
            return this;
        }

        public Builder setDivisionRandomOffset(float offset){
            this.divisionRandomOffset = offset;
            return this;
        }

        public Builder renderLightning(Entity entity, PoseStack poseStack, MultiBufferSource bufferSource){
            poseStack.pushPose();
            // Translates, then turns the pose by the entity's yaw and pitch, so the +Z steps
            // genRay takes turn with the entity's facing.
            poseStack.translate(this.viewVectorDistance.x, this.viewVectorDistance.y, this.viewVectorDistance.z);
            poseStack.mulPose(Axis.YP.rotationDegrees(-entity.getYRot()));
            poseStack.mulPose(Axis.XP.rotationDegrees(entity.getXRot()));

            // With a delay of 3, points are rebuilt on ticks 0, 3, 6 and so on, and on every frame
            // drawn during such a tick. On other ticks the previous points are drawn again.
            if((entity.tickCount % this.renderDelay) == 0){
                genRay(entity, this.rayStart, this.rayPositions);
            }
            // Steps two at a time over the pairs; the size - 1 bound skips a last point that has
            // no partner.
            for(int i = 0; i < this.rayPositions.size()-1; i+=2){
                Vec3 from = this.rayPositions.get(i);
                Vec3 to = this.rayPositions.get(i+1);
                // Drawn from the outside in: the wide outer colour, then the middle colour, then a
                // white energy-swirl core, all using the widths given to setSize.
                BjornLibUtil.renderHull(from, to, this.outterSize, this.outterSize, poseStack, bufferSource.getBuffer(RenderType.entityTranslucentEmissive(new ResourceLocation("bjornlib", "textures/solid.png"))), this.r2, this.g2, this.b2, this.a2);
                BjornLibUtil.renderHull(from, to, this.middleSize, this.middleSize, poseStack, bufferSource.getBuffer(RenderType.entityTranslucentEmissive(new ResourceLocation("bjornlib", "textures/solid.png"))), this.r1, this.g1, this.b1, this.a1);
                BjornLibUtil.renderHull(from, to, this.innerSize, this.innerSize, poseStack, bufferSource.getBuffer(RenderType.energySwirl(new ResourceLocation("bjornlib", "textures/solid.png"),0f, 0F)), 255, 255, 255, 255);
            }

            poseStack.popPose();

            return this;
        }

        private void genRay(Entity entity, Vec3 randomStart, List<Vec3> list){
            list.clear();
            //randomPosition of the ray start
            Vec3 start = randomStart;
            Vec3 end = Vec3.ZERO;

            // Works on a local copy so clamping does not change the configured segment count.
            int parts = this.parts;
            Optional<Entity> targetedEntity = BjornLibUtil.getTargetedEntity(entityOwner, 10, 1);

            if (targetedEntity.isPresent()) {
                // A targeted entity within 10 units of the owner caps the segments at its distance
                // + 1: at 3.6 units, 4 segments.
                parts = Math.min(parts, (int)entity.distanceTo(targetedEntity.get())+1);
            }

            BlockHitResult hitResult = BjornLibUtil.getBlockHitResult(entity.level(),entity,10.0, ClipContext.Block.COLLIDER);

            if(hitResult != null){
                // A block hit within 10 units caps segments at the square root of its distance
                // minus 1, cut to an int: a block 10 away gives sqrt(9) = 3 segments.
                parts = (int)Math.min(parts, Mth.sqrt((float) hitResult.distanceTo(entity) - 1));
            }

            for(int i = 0; i < parts; i++){
                list.add(start);

                // Each segment moves 1 unit along +Z plus a random offset whose X and Z parts are
                // scaled by 1.5. Its end becomes the next start, so the chain has no gaps.
                end = start
                        .add(0, 0, 1)
                        .add(BjornLibUtil.randomOffset(this.randomOffset,this.randomOffset,this.randomOffset).multiply(1.5, 1, 1.5));

                list.add(end);

                start = end;

                if(this.divisionCount > 0){
                    // Branches grow from the end of each main segment and are added to the same
                    // list.
                    list.addAll(addExtraRays(end,divisionCount, 1, 0.7F));
                }
            }
        }

        /**
         * Builds a random side branch of up to length segments from start, returned as pairs. Each
         * segment may start a shorter branch of its own. Recursion stops because length falls by
         * one each level, and a length of 0 gives no segments.
         */
        public List<Vec3> addExtraRays(Vec3 start, int length, int tries, float prob) {
            List<Vec3> parts = new ArrayList<>();
            Vec3 end;

            // A new Random is made on each call.
            Random random = new Random();

            // Segments shorten with depth: 0.75 / 2 = 0.375 on the first level, 0.25 on the next.
            float blength = 0.75F/(tries+1);

            // Picks between 0 and length segments, both included.
            int maxBranches = random.nextInt(length+1);

            Vec3 newStart = start;

            // One side is picked per call, so every segment of a branch leans the same way along
            // X.
            int direction = random.nextBoolean()?-1:1;

            for (int i = 0; i < maxBranches; i++) {
                end = newStart
                        .add(direction * blength, 0, blength)
                        .add(BjornLibUtil.randomOffset(this.divisionRandomOffset,this.divisionRandomOffset,this.divisionRandomOffset));

                parts.add(newStart);
                parts.add(end);

                // The sub-branch chance grows by 1.2 per level: 0.7, then 0.84, then 1.008, so
                // from the third level every segment branches until length runs out.
                if (random.nextFloat() <= prob) {
                    parts.addAll(addExtraRays(end, length - 1, tries + 1, prob * 1.2F));
                }

                // The next segment continues from this end, so the branch stays connected.
                newStart = end;

            }
            return parts;
        }

    }

    /**
     * Entry point: the view offset and ray start are fixed here, and everything else is set
     * through the Builder's setters.
     */
    public static Builder create(Vec3 viewVector, Vec3 rayStart){
        return new Builder(viewVector, rayStart);
    }
}
