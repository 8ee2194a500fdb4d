// Stand-in for Minecraft: the player renderer's pose steps; it carries PlayerRendererInvoker, as its mixin gives it in the game.
package net.minecraft.client.renderer.entity.player;

import com.pelvitix.bjornlib.neo.mixin.client.PlayerRendererInvoker;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.player.AbstractClientPlayer;

public class PlayerRenderer implements PlayerRendererInvoker {
    /**
     * Turns the pose to face along the body's rotation.
     */
    protected void setupRotations(AbstractClientPlayer player, PoseStack poseStack, float bob, float bodyRot, float partialTick, float scale) {
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
    }

    /**
     * Scales the pose to the player model's size.
     */
    protected void scale(AbstractClientPlayer player, PoseStack poseStack, float partialTick) {
        poseStack.scale(0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    public void invokeSetupRotations(AbstractClientPlayer player, PoseStack poseStack, float bob, float bodyRot, float partialTick, float scale) {
        setupRotations(player, poseStack, bob, bodyRot, partialTick, scale);
    }

    @Override
    public void invokeScale(AbstractClientPlayer player, PoseStack poseStack, float scale) {
        scale(player, poseStack, scale);
    }
}
