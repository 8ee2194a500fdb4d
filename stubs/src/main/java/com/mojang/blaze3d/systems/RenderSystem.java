// Stand-in for Minecraft's render system: there is no renderer here; it keeps the shader colour that later draws are tinted with.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final float[] shaderColor = {1F, 1F, 1F, 1F};

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }
}
