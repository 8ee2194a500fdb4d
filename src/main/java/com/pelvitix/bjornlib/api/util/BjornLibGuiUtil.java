package com.pelvitix.bjornlib.api.util;

public class BjornLibGuiUtil {

    /**
     * True when the point lies in the box that starts at x, y and spans width by height; the right
     * and bottom edges are outside.
     */
    public static boolean isMouseBetween(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
