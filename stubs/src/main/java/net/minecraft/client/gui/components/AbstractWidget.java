// Stand-in for Minecraft: a widget with a box that takes left clicks while active and visible.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    public boolean active = true;
    public boolean visible = true;
    protected boolean isHovered;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && contains(mouseX, mouseY);
    }

    private boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0 && isMouseOver(mouseX, mouseY)) {
            // Minecraft also plays the button click sound before onClick; this stub makes no
            // sound.
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (visible) {
            isHovered = contains(mouseX, mouseY);
            renderWidget(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    protected abstract void onClick(double mouseX, double mouseY);
}
