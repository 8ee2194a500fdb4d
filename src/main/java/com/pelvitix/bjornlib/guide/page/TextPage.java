/*
 * Renders a page's text wrapped to a fixed width at 0.75 scale, starting 20 pixels in from the
 * page's left and yOffset pixels below a 12 pixel top margin. The constructors pass wire color and
 * page texture to the base page, and the one-argument form uses a yOffset of 5.
 */
package com.pelvitix.bjornlib.guide.page;

import com.pelvitix.bjornlib.guide.AbstractCategory;
import com.pelvitix.bjornlib.guide.AbstractEntry;
import com.pelvitix.bjornlib.guide.Book;
import com.pelvitix.bjornlib.guide.Page;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5348;
import net.minecraft.class_5481;

public class TextPage extends Page {

    public class_5348 text;
    /**
     * This is the extra distance below the top margin; the item page adds its own shift through
     * guiTop instead.
     */
    private final int yOffset;


    public TextPage(class_5348 text, int yOffset) {
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(class_5348 text, int yOffset, Color wireColor) {
        super(wireColor);
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(class_5348 text, int yOffset, Color wireColor, class_2960 pageTexture) {
        super(wireColor, pageTexture);
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(class_5348 text, int yOffset, class_2960 pageTexture) {
        super(pageTexture);
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(class_5348 text) {
        this(text, 5);
    }

    public void draw(class_332 guiGraphics, Book book, AbstractCategory category, AbstractEntry entry, int guiLeft, int guiTop, int mouseX, int mouseY) {
        class_327 fontRenderer = class_310.method_1551().field_1772;
        int x = guiLeft + 20;
        int y = guiTop + 12 + this.yOffset;
        // Wrapping happens at 183 font units, so at the 0.75 scale a full line takes about 137
        // screen pixels.
        List<class_5481> lines = fontRenderer.method_1728(this.text, 183);
        for(class_5481 line : lines) {
            guiGraphics.method_51448().method_22903();
            guiGraphics.method_51448().method_22905(0.75F, 0.75F, 0.75F);
            // Positions are divided by 0.75 so they land on x and y after scaling: with guiLeft
            // 100, x is 120 and is drawn at 160 scaled.
            guiGraphics.method_51430(fontRenderer, line, (int) (x / 0.75F), (int) (y / 0.75F), 0, false);
            guiGraphics.method_51448().method_22909();
            // y advances in screen units, giving 10 pixels between lines whatever the scale.
            y += 10;
        }
    }
}
