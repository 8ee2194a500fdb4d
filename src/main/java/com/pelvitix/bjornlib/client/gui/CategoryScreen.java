/*
 * Lists a category's entries as a two-page spread, ten rows per page, with page-turn and back
 * buttons. Init rebuilds the page-to-wrappers multimap and the buttons for the current window
 * size. Render, scroll and clicks then share the page index, where page is the left page and page
 * + 1 the right, and nextPage only ever advances it by two.
 */
package com.pelvitix.bjornlib.client.gui;

import com.pelvitix.bjornlib.guide.AbstractCategory;
import com.pelvitix.bjornlib.guide.AbstractEntry;
import com.pelvitix.bjornlib.guide.Book;
import com.pelvitix.bjornlib.guide.EntryWrapper;
import com.google.common.collect.HashMultimap;

import net.minecraft.class_1109;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_344;
import net.minecraft.class_3532;
import net.minecraft.class_5244;

public class CategoryScreen extends BookScreen{
    class_1657 player;
    AbstractCategory category;
    /**
     * Index of the left page of the visible spread; starts at 0.
     */
    public int page;
    public class_2960 pageTexture;
    public class_2960 wireTexture;
    private class_344 nextPage;
    private class_344 previousPage;
    private class_344 goBack;

    /**
     * Maps each page number to the entry wrappers laid out on it.
     */
    public HashMultimap<Integer, EntryWrapper> entries = HashMultimap.create();

    public CategoryScreen(Book book, AbstractCategory category, class_1657 player) {
        super(book, player);
        this.player = player;
        this.category = category;
        this.pageTexture = category.getPageTexture();
        this.wireTexture = book.getWireTexture();
        this.page = 0;
    }

    @Override
    protected void method_25426() {
        // Cleared first so that a repeated init does not add a second set of wrappers at old
        // positions.
        entries.clear();
        // Centres the 334 by 180 book, e.g. a 480-wide window gives guiLeft (480 - 334) / 2 = 73.
        guiLeft = (this.field_22789 - xSize) / 2;
        guiTop = (this.field_22790 - ySize) / 2;

        nextPage = new class_344(guiLeft + 300, guiTop + 160, 24, 15, NEXT_PAGE_BUTTON_SPRITES, button -> nextPage(), class_5244.field_39003);
        // Buttons are added as children here; render draws them itself so it can tint them with
        // the book colour.
        method_25429(nextPage);
        previousPage = new class_344(guiLeft + 10, guiTop + 160, 24, 15, PREVIOUS_PAGE_BUTTON_SPRITES, button -> previousPage(), class_5244.field_39003);
        method_25429(previousPage);
        goBack = new class_344(guiLeft + 10, guiTop - 3, 24, 15, GO_BACK_BUTTON_SPRITES, button -> goBack(), class_5244.field_39003);
        method_25429(goBack);

        int entryX = guiLeft + 22;
        int entryY = guiTop + 18;

        int i = 0;
        int pageNumber = 0;

        // Ten entries per page; even pages go on the left half, odd pages on the right
        for (AbstractEntry entry : category.entries.values()) {
            entry.onInit(book, category, this, player);
            if ((pageNumber & 1) == 0) {
                // Each row is 4 * (334 / 2) / 6 = 111 pixels wide and 10 high; rows start 18 below
                // guiTop, 15 apart, so the tenth sits at guiTop + 153.
                entries.put(pageNumber, new EntryWrapper(book, entry, category,  entryX, entryY, 4 * (xSize / 2) / 6, 10));
            }
            else{
                // Right-page rows are shifted 162 pixels, to guiLeft + 184.
                entries.put(pageNumber, new EntryWrapper(book, entry, category,  entryX + 162, entryY, 4 * (xSize / 2) / 6, 10));
            }

            entryY += 15;
            i++;
            if (i >= 10){
                i = 0;
                entryY = guiTop + 18;
                pageNumber++;
            }
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double scrollDelta) {
        // Scrolling down (negative delta) turns forward and scrolling up turns back; the event
        // still goes to the parent screen afterwards.
        if (scrollDelta < 0.0){
            nextPage();
        }
        else if (scrollDelta > 0.0){
            previousPage();
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, scrollDelta);
    }

    private void nextPage(){
        // The count here is the number of page keys. Both branches move two pages when a page at
        // index page + 2 exists, since page + 1 < count - 1 means page + 2 <= count - 1. With 25
        // entries there are pages 0, 1 and 2: from 0 the second branch moves to 2, and from 2
        // neither holds.
        if (page + 2 <= entries.asMap().size() - 2){
            page += 2;
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));
        }
        else if (page + 1 < entries.asMap().size() - 1){
            page += 2;
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));
        }
    }

    private void previousPage(){
        if (page != 0){
            // An even page steps back a whole spread; an odd one steps back one page onto the even
            // left page before it.
            if ((page & 1) == 0) {
                page -= 2;
                class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));
            } else {
                page -= 1;
                class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));

            }
        }

    }

    private void goBack(){
        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));
        // Returns to the book's main screen with the same player; this screen's page position is
        // not passed on.
        class_310.method_1551().method_1507(new MainBookScreen(book, player));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int clickType) {
        // The parent handles the buttons first; only an unhandled click is offered to entries,
        // left page before right.
        if (!super.method_25402(mouseX, mouseY, clickType)){
            for (EntryWrapper wrapper : entries.get(page)){
                if (wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)) {
                    // Button 0 calls onLeftClicked and 1 onRightClicked; any other button on a
                    // hovered, visible entry is still consumed with true and no callback.
                    if (clickType == 0) {
                        wrapper.entry.onLeftClicked(book, category, mouseX, mouseY, player, this);
                    } else if (clickType == 1) {
                        wrapper.entry.onRightClicked(book, category, mouseX, mouseY, player, this);
                    }
                    return true;
                }
            }
            for (EntryWrapper wrapper : entries.get(page + 1)){
                if (wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)) {
                    if (clickType == 0) {
                        wrapper.entry.onLeftClicked(book, category, mouseX, mouseY, player, this);
                    } else if (clickType == 1) {
                        wrapper.entry.onRightClicked(book, category, mouseX, mouseY, player, this);
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        graphics.method_27534(field_22793, category.getName(), guiLeft + xSize/2, guiTop - 12, 0xFFFFFF);
        graphics.method_25290(pageTexture, guiLeft, guiTop, 0F, 0F, xSize, ySize, xSize, ySize);
        graphics.method_51422(category.getWireColor().getRed()/255f, category.getWireColor().getGreen()/255f, category.getWireColor().getBlue()/255f, 1.0F);
        graphics.method_25290(wireTexture, guiLeft, guiTop, 0F, 0F, xSize, ySize, xSize, ySize);
        graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        // Keeps page from going negative before the lookups below; with no entries the range
        // collapses to 0 to 0.
        page = class_3532.method_15340(page, 0, Math.max(0, entries.size() - 1));

        for (EntryWrapper wrapper : entries.get(page)) {

            if (wrapper.isVisible(player)) {
                wrapper.draw(graphics, mouseX, mouseY);
                wrapper.drawToolTip(graphics, mouseX, mouseY, player);
            }
        }
        // Guava's get returns an empty set for a missing page, so a right page without entries
        // simply draws nothing.
        if (page + 1 <= entries.size()) {
            for (EntryWrapper wrapper : entries.get(page + 1)) {

                if (wrapper.isVisible(player)) {
                    wrapper.draw(graphics, mouseX, mouseY);
                    wrapper.drawToolTip(graphics, mouseX, mouseY, player);
                }
            }
        }
        // Each button is tinted with the book colour and the tint reset to white afterwards so
        // later draws are not coloured; the flag set with it is true only while the button is
        // drawn.
        if (page != 0){
            graphics.method_51422(book.getBookColor().getRed()/255f, book.getBookColor().getGreen()/255f, book.getBookColor().getBlue()/255f, 1.0F);
            previousPage.method_25394(graphics, mouseX, mouseY, partialTicks);
            graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            previousPage.field_22763 = true;
        }
        else {
            previousPage.field_22763 = false;
        }
        // Same test as nextPage, so the forward button is shown exactly when a forward turn would
        // move.
        if (page + 2 <= entries.asMap().size() - 2 || page + 1 < entries.asMap().size() - 1){
            graphics.method_51422(book.getBookColor().getRed()/255f, book.getBookColor().getGreen()/255f, book.getBookColor().getBlue()/255f, 1.0F);
            nextPage.method_25394(graphics, mouseX, mouseY, partialTicks);
            graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            nextPage.field_22763 = true;
        } else {
            nextPage.field_22763 = false;
        }

        graphics.method_51422(book.getBookColor().getRed()/255f, book.getBookColor().getGreen()/255f, book.getBookColor().getBlue()/255f, 1.0F);
        goBack.method_25394(graphics, mouseX, mouseY, partialTicks);
        graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
