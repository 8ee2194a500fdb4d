// Stand-in for Minecraft's render system: there is no renderer here, so these change nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
