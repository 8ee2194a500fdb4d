/*
 * Mixin invoker interface that exposes PlayerRenderer's non-public setupRotations and scale
 * methods. Other code casts a PlayerRenderer to this interface and calls the invoke methods to
 * apply that renderer's own rotation and scaling to a PoseStack for a given player.
 */
package com.pelvitix.bjornlib.neo.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(PlayerRenderer.class)
public interface PlayerRendererInvoker {

    @Invoker("setupRotations")
    void invokeSetupRotations(AbstractClientPlayer player, PoseStack poseStack, float bob, float bodyRot, float partialTick, float scale);

    @Invoker("scale")
    void invokeScale(AbstractClientPlayer player, PoseStack poseStack, float scale);

}
