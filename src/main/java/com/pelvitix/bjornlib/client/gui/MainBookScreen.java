/*
 * Shows a book's categories as icons on a two-page spread, twenty per page in a five-column grid,
 * with buttons and the mouse wheel moving two pages at a time. Initialization rebuilds the
 * categories multimap keyed by page number, and the click and render handlers then read the pair
 * at page and page + 1. Navigation changes the shared page field in steps of two from zero, so the
 * left page is even and the right page odd.
 */
package com.pelvitix.bjornlib.client.gui;

import com.pelvitix.bjornlib.guide.AbstractCategory;
import com.pelvitix.bjornlib.guide.Book;
import com.pelvitix.bjornlib.guide.CategoryWrapper;
import com.google.common.collect.HashMultimap;

import java.awt.Color;

import net.minecraft.class_1109;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_344;
import net.minecraft.class_3532;
import net.minecraft.class_5244;

@SuppressWarnings("NullableProblems")
public class MainBookScreen extends BookScreen {
    class_1657 player;
    public int page;
    public class_2960 pageTexture;
    public class_2960 wireTexture;

    /**
     * Kept so that render can draw them tinted and switch their flag each frame.
     */
    private class_344 nextPage;
    private class_344 previousPage;

    public Color wireColor;

    /**
     * Maps a page number to the wrappers placed on it; a HashMultimap gives an empty set for a
     * page with no entries, so the handlers can query page + 1 without a check.
     */
    public HashMultimap<Integer, CategoryWrapper> categories = HashMultimap.create();

    public MainBookScreen(Book book , class_1657 player) {
        super(book, player);
        this.player = player;
        this.pageTexture = book.getPageTexture();
        this.wireTexture = book.getWireTexture();
        this.wireColor = book.getWireColor();

        // Opens on the first spread.
        this.page = 0;
    }

    @Override
    protected void method_25426(){
        // Clearing first keeps a repeated init from adding every category a second time.
        categories.clear();

        // Centres the book on screen from xSize and ySize.
        this.guiLeft = (this.field_22789 - this.xSize) / 2;
        this.guiTop = (this.field_22790 - this.ySize) / 2;

        // Both buttons sit 160 below guiTop, next at the right edge and previous at the left;
        // their references are kept for render.
        this.nextPage = (class_344)this.method_25429(new class_344(this.guiLeft + 300, this.guiTop + 160,24,15, NEXT_PAGE_BUTTON_SPRITES, button -> this.nextPage(), class_5244.field_39003));
        this.previousPage = (class_344)this.method_25429(new class_344(this.guiLeft + 10, this.guiTop + 160,24,15, PREVIOUS_PAGE_BUTTON_SPRITES, button -> this.previousPage(), class_5244.field_39003));

        int categoryX = guiLeft + 22;
        int categoryY = guiTop + 35;

        int i = 0;
        int pageNumber = 0;

        // i counts slots on the current page and pageNumber counts pages; only categories with
        // entries use a slot.
        for (AbstractCategory category : book.getCategories()){


            // Empty categories are skipped before onInit, so they get neither an init call nor a
            // slot.
            if (category.entries.isEmpty())
                continue;

            category.onInit(book, this, player);


            // Slot i gives column i % 5 and row i / 5; for i = 7 that is column 2, row 1, placed 2
            // * 27 = 54 right of and 1 * 30 = 30 below the grid origin.
            int x = i % 5;
            int y = i / 5;

            // Even pages fill the left half of the spread, odd pages the right half
            if ((pageNumber & 1) == 0) {
                categories.put(pageNumber, new CategoryWrapper(book, category, categoryX + x * (18 + 9), categoryY + y * (18 + 12), 18, 18));
            } else {
                // Right-page icons get an extra 18 * 9 = 162 pixel shift, which moves the same
                // grid to the right half.
                categories.put(pageNumber, new CategoryWrapper(book, category, categoryX + (18 * 9) + x * (18 + 9), categoryY + y * (18 + 12), 18, 18));

            }

            ++i;
            // Twenty slots fill four rows, so the twenty-first category starts page 1 at slot 0;
            // with 23 categories, pages 0 and 1 hold 20 and 3.
            if (i >= 20){
                i = 0;
                pageNumber += 1;
            }
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollDelta) {
        // Scrolling down turns forward and scrolling up turns back; the event still goes on to
        // super.
        if (scrollDelta < 0.0D) {
            nextPage();
        } else if (scrollDelta > 0.0D) {
            previousPage();
        }

        return super.method_25401(mouseX, mouseY, scrollX, scrollDelta);
    }

    private void nextPage() {
        // Compares against the number of distinct pages: with pages 0, 1 and 2, page 0 may advance
        // to 2 but page 2 may not advance to 4.
        if (this.page + 2 >= this.categories.asMap().size())
            return;

        this.page += 2;
        // The sound plays only when the page actually turns.
        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));
    }

    private void previousPage() {
        // Page 0 is the first spread, so there is nothing to go back to.
        if (this.page == 0)
            return;

        this.page -= 2;
        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));

    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int clickType) {
        // Widgets such as the page buttons get the click first; only a click they leave unhandled
        // is tested against the icons.
        if (!super.method_25402(mouseX, mouseY, clickType)) {
            // The left page is checked before the right, and the first hovered, visible icon takes
            // the click.
            for (CategoryWrapper wrapper : this.categories.get(page)) {
                if (wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)) {
                    if (clickType == 0) {
                        wrapper.category.onLeftClicked(book, mouseX, mouseY, player);
                    } else if (clickType == 1) {
                        wrapper.category.onRightClicked(book, mouseX, mouseY, player);
                    }

                    // The click counts as handled even for buttons other than left and right, so
                    // the search stops here.
                    return true;
                }
            }

            for (CategoryWrapper wrapper : this.categories.get(page + 1)) {
                if (wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)) {
                    if (clickType == 0) {
                        wrapper.category.onLeftClicked(book, mouseX, mouseY, player);
                    } else if (clickType == 1) {
                        wrapper.category.onRightClicked(book, mouseX, mouseY, player);
                    }

                    return true;
                }
            }


            return false;
        } else {
            return true;
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);

        guiGraphics.method_51422(1.0F,1.0F,1.0F,1.0F);
        // With an empty header the title sits 12 above the book; with a header the title moves up
        // to 27 and the header takes the 12 position.
        guiGraphics.method_27534(this.field_22793, book.getTitle(), this.guiLeft + this.xSize / 2 , this.guiTop - (book.getHeader().equals(class_2561.method_43473()) ?  12 : 27), 0xFFFFFF);

        if (!book.getHeader().equals(class_2561.method_43473()))
            guiGraphics.method_27534(this.field_22793, book.getHeader(), this.guiLeft + this.xSize / 2 , this.guiTop - 12, 0xFFFFFF);


        // The page texture is drawn untinted, then the wire texture over it in wireColor, and the
        // tint is reset so later drawing is not coloured.
        guiGraphics.method_25290(pageTexture, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize, xSize, ySize);
        guiGraphics.method_51422(wireColor.getRed() / 255.0F, wireColor.getGreen() /255.0F, wireColor.getBlue() / 255.0F, 1.0F);
        guiGraphics.method_25290(wireTexture, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize, xSize, ySize);
        guiGraphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        // Bounds page before it is used as a key, between 0 and one less than the multimap's total
        // entry count.
        page = class_3532.method_15340(page, 0, Math.max(0, this.categories.size() - 1));
        for (CategoryWrapper wrapper : this.categories.get(page)) {
            if (wrapper.isVisible(player)) {
                wrapper.draw(guiGraphics, mouseX, mouseY);
                wrapper.drawToolTip(guiGraphics, mouseX, mouseY, player);
            }
        }

        if (page + 1 <= this.categories.size()) {
            for (CategoryWrapper wrapper : this.categories.get(page + 1)) {
                if (wrapper.isVisible(player)) {
                    wrapper.draw(guiGraphics, mouseX, mouseY);
                    wrapper.drawToolTip(guiGraphics, mouseX, mouseY, player);
                }
            }
        }

        // Each page button is drawn in the book colour only when it can turn, and its field_22763
        // flag is set to the same condition each frame.
        if (this.page != 0 ) {
            guiGraphics.method_51422(book.getBookColor().getRed() / 255.0F, book.getBookColor().getGreen() /255.0F, book.getBookColor().getBlue() / 255.0F, 1.0F);
            previousPage.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
            guiGraphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

            previousPage.field_22763 = true;
        } else {
            previousPage.field_22763 = false;
        }


        // Uses the same distinct-page test as nextPage, so the button shows exactly when nextPage
        // would turn.
        if (this.page + 2 < this.categories.asMap().size()) {
            guiGraphics.method_51422(book.getBookColor().getRed() / 255.0F, book.getBookColor().getGreen() /255.0F, book.getBookColor().getBlue() / 255.0F, 1.0F);
            nextPage.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
            guiGraphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

            nextPage.field_22763 = true;
        } else {
            nextPage.field_22763 = false;
        }
    }
}
