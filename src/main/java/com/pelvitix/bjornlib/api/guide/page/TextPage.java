/*
 * Draws a block of formatted text on a guide page, wrapped and shrunk to three quarters size. The
 * constructors choose which Page constructor gets the wire colour and/or page texture. The
 * text-only constructor uses a vertical offset of 5.
 */
package com.pelvitix.bjornlib.api.guide.page;

import com.pelvitix.bjornlib.api.guide.AbstractCategory;
import com.pelvitix.bjornlib.api.guide.AbstractEntry;
import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.Page;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class TextPage extends Page {

    /**
     * Added to guiTop + 12 to place the first line, so a larger value moves the whole block down.
     */
    private final int yOffset;
    public FormattedText text;

    public TextPage(FormattedText text, int yOffset) {
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(FormattedText text, int yOffset, Color wireColor) {
        super(wireColor);
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(FormattedText text, int yOffset, Color wireColor, ResourceLocation pageTexture) {
        super(wireColor, pageTexture);
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(FormattedText text, int yOffset, ResourceLocation pageTexture) {
        super(pageTexture);
        this.text = text;
        this.yOffset = yOffset;
    }

    public TextPage(FormattedText text) {
        this(text, 5);
    }

    @Override
    public void draw(GuiGraphics graphics, Book book, AbstractCategory category, AbstractEntry entry, int guiLeft, int guiTop, int mouseX, int mouseY) {
        Font fontRenderer = Minecraft.getInstance().font;
        int x = guiLeft + 20;
        int y = guiTop + 12 + yOffset;
        // The wrap width is in unscaled font units, so at 0.75 scale each line fills at most about
        // 137 screen pixels.
        List<FormattedCharSequence> lines = fontRenderer.split(text, 183);
        for (FormattedCharSequence line : lines) {
            // Scaling inside a push/pop pair keeps the 0.75 factor from building up from one line
            // to the next and from affecting later drawing.
            graphics.pose().pushPose();
            graphics.pose().scale(0.75F, 0.75F, 0.75F);
            // Coordinates are divided by 0.75 so they land at the intended screen position after
            // scaling: with guiLeft 100, x = 120 becomes 160 in scaled space, which shows at 120.
            graphics.drawString(fontRenderer, line,x / .75F, y / .75F, 0, false);
            graphics.pose().popPose();
            // Lines advance 10 screen pixels, in unscaled units because y is divided by 0.75 only
            // when drawn.
            y += 10;
        }
    }
}
