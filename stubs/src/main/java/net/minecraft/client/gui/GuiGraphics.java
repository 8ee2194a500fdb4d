// Stand-in for Minecraft's GUI renderer: it draws nothing and records every draw, at its place on screen after the pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class GuiGraphics {
    /**
     * One recorded draw: its kind (blit, sprite, item, text, fill, tooltip), what was drawn, its box and
     * its colour (the tint set by setColor for images).
     */
    public record Draw(String kind, String what, int x, int y, int width, int height, int color) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void setColor(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    private static int tint() {
        float[] color = RenderSystem.getShaderColor();
        return Math.round(color[3] * 255) << 24 | Math.round(color[0] * 255) << 16 | Math.round(color[1] * 255) << 8 | Math.round(color[2] * 255);
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture.toString(), x, y, width, height, tint());
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("blit", texture.toString(), x, y, width, height, tint());
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        record("sprite", sprite.toString(), x, y, width, height, tint());
    }

    public void renderFakeItem(ItemStack stack, int x, int y) {
        record("item", stack.getHoverName().getString(), x, y, 16, 16, tint());
    }

    public int drawString(Font font, FormattedCharSequence text, float x, float y, int color, boolean dropShadow) {
        record("text", text.text(), x, y, font.width(text), font.lineHeight, color);
        // Minecraft adds one to this end position when dropShadow is set; this stub ignores
        // dropShadow.
        return (int) x + font.width(text);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text, (float) x, (float) y, color, dropShadow);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, FormattedCharSequence.forward(text.getString()), x, y, color, dropShadow);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void fillGradient(RenderType renderType, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int z) {
        // Only colorFrom is recorded and colorTo and z are dropped, so a gradient whose two
        // colours differ shows here as a single colour.
        record("fill", renderType.toString(), x1, y1, x2 - x1, y2 - y1, colorFrom);
    }

    public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
        String text = lines.stream().map(Component::getString).collect(Collectors.joining("\n"));
        // The tooltip is recorded at the mouse itself with no size; Minecraft draws it offset
        // beside the cursor and moves it to stay on screen.
        record("tooltip", text, mouseX, mouseY, 0, 0, 0xFFFFFFFF);
    }

    private void record(String kind, String what, float x, float y, float width, float height, int color) {
        Vector3f from = pose.last().pose().transformPosition(new Vector3f(x, y, 0));
        Vector3f to = pose.last().pose().transformPosition(new Vector3f(x + width, y + height, 0));
        draws.add(new Draw(kind, what, Math.round(from.x), Math.round(from.y), Math.round(to.x - from.x), Math.round(to.y - from.y), color));
    }
}
