/*
 * Shows one entry's pages as a two-page spread of page wrappers, with page-turn and back buttons.
 * Init rebuilds the wrapper list from entry.pageList at the current window size, padding it to a
 * non-empty even length. Render, scroll and clicks then share the page index, where page is the
 * left page and page + 1 the right. Clicks reach the page callbacks, and the back button returns
 * to the entry's CategoryScreen.
 */
package com.pelvitix.bjornlib.client.gui;

import com.pelvitix.bjornlib.guide.AbstractCategory;
import com.pelvitix.bjornlib.guide.AbstractEntry;
import com.pelvitix.bjornlib.guide.Book;
import com.pelvitix.bjornlib.guide.IPage;
import com.pelvitix.bjornlib.guide.Page;
import com.pelvitix.bjornlib.guide.PageWrapper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_344;
import net.minecraft.class_3532;
import net.minecraft.class_5244;

public class EntryScreen extends BookScreen {

    class_1657 player;
    AbstractCategory category;
    AbstractEntry entry;
    /**
     * Index into pages of the left half of the spread; only the constructor resets it to 0, so it
     * survives a re-init and render clamps it.
     */
    public int page;
    public List<PageWrapper> pages = new ArrayList<>();
    public class_2960 wireTexture;
    private class_344 nextPage;
    private class_344 previousPage;
    private class_344 goBack;

    public EntryScreen(Book book, AbstractCategory category, AbstractEntry entry, class_1657 player) {
        super(book, player);
        this.player = player;
        this.category = category;
        this.entry = entry ;
        this.page = 0;
        this.wireTexture = book.getWireTexture();
    }

    @Override
    protected void method_25426() {
        // Cleared first so a repeated init rebuilds the list instead of appending a second copy.
        pages.clear();
        // Centred as in the category screen; a window narrower than the book gives a negative
        // offset, e.g. (300 - 334) / 2 = -17.
        guiLeft = (this.field_22789 - xSize) / 2;
        guiTop = (this.field_22790 - ySize) / 2;

        nextPage = new class_344(guiLeft + 300, guiTop + 160, 24, 15, NEXT_PAGE_BUTTON_SPRITES, button -> nextPage(), class_5244.field_39003);
        method_25429(nextPage);
        previousPage = new class_344(guiLeft + 10, guiTop + 160, 24, 15, PREVIOUS_PAGE_BUTTON_SPRITES, button -> previousPage(), class_5244.field_39003);
        method_25429(previousPage);
        goBack = new class_344(guiLeft + 10, guiTop - 3, 24, 15, GO_BACK_BUTTON_SPRITES, button -> goBack(), class_5244.field_39003);
        method_25429(goBack);

        int pageNumber = 0;

        for (IPage page : entry.pageList){
            // Each page's onInit runs on every init, before its wrapper is placed at guiLeft for
            // even indexes or guiLeft + 162 for odd ones.
            page.onInit(book, category, entry, player, this);
            if ((pageNumber & 1) == 0) {
                pages.add(new PageWrapper(book, page, entry, category, guiLeft, guiTop));
            }
            else {
                pages.add(new PageWrapper(book, page,entry, category, guiLeft + 162, guiTop));
            }
            pageNumber++;
        }

        // An empty pageList is shown as one blank page, so the spread always has a left page
        if (pages.isEmpty()) {
            pages.add(new PageWrapper(book, new Page(), entry, category, guiLeft, guiTop));
        }

        // Pad an odd page count with a blank right page styled like the last one
        if ((pages.size() & 1) != 0) {
            // The filler page copies the last page's wire colour and texture, so that page must be
            // a Page for the cast. After this step the count is even, giving every left page a
            // right partner.
            pages.add(new PageWrapper(book, new Page(((Page) pages.get(pages.size() - 1).page).getWireColor(), ((Page) pages.get(pages.size() - 1).page).getPageTexture()), entry, category, guiLeft + 162, guiTop));
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double scrollDelta) {
        if (scrollDelta < 0.0){
            nextPage();
        }
        else if (scrollDelta > 0.0){
            previousPage();
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, scrollDelta);
    }

    private void nextPage(){
        // With the even count init leaves, an even page moves two while page + 2 <= count - 2; the
        // second branch only catches an odd page, moving it one onto the next even left page. With
        // 6 pages: 0 to 2, 2 to 4, then 4 stops since 6 > 4 and 5 is not below 5.
        if (page + 2 <= pages.size() - 2){
            page += 2;
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));
        }
        else if (page + 1 < pages.size() - 1){
            page += 1;
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0F));
        }
    }

    private void previousPage(){
        if (page != 0){
            // Even pages step back a full spread, odd ones one page onto the even left page before
            // them.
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
        // Opens a fresh CategoryScreen for the same category, which starts again at its first
        // page.
        class_310.method_1551().method_1507(new CategoryScreen(book, category, player));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int clickType) {
        // Buttons get the click first; otherwise the left page's wrapper, then the right one, is
        // checked for hover and visibility.
        if (!super.method_25402(mouseX, mouseY, clickType)){
            for (PageWrapper wrapper : pages){
                // Only a wrapper whose list index equals page qualifies; button 0 calls
                // onLeftClicked, 1 calls onRightClicked, and other buttons are still consumed with
                // true.
                if (pages.indexOf(wrapper) == page && wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)) {
                    if (clickType == 0) {
                        pages.get(page).page.onLeftClicked(book, category, entry, mouseX, mouseY, player, this);
                    } else if (clickType == 1) {
                        pages.get(page).page.onRightClicked(book, category, entry, mouseX, mouseY, player, this);
                    }
                    return true;
                }
            }
            for (PageWrapper wrapper : pages){
                if (pages.indexOf(wrapper) == page + 1 && wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)) {
                    if (clickType == 0) {
                        pages.get(page + 1).page.onLeftClicked(book, category, entry, mouseX, mouseY, player, this);
                    } else if (clickType == 1) {
                        pages.get(page + 1).page.onRightClicked(book, category, entry, mouseX, mouseY, player, this);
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
        // Init guarantees at least two pages, so the range 0 to size - 1 is never empty, even if
        // page outlived a re-init with fewer pages.
        page = class_3532.method_15340(page, 0, pages.size() - 1);

        graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        // Every page in the list must be a Page for these casts. The left half draws the
        // 167-pixel-wide left part (u 0) of the 334 by 180 page texture, then the wire layer
        // tinted with that page's wire colour.
        graphics.method_25290(((Page) pages.get(page).page).getPageTexture(), guiLeft, guiTop, 0F, 0F, xSize/2, ySize, xSize, ySize);
        graphics.method_51422(((Page) pages.get(page).page).getWireColor().getRed()/255f, ((Page) pages.get(page).page).getWireColor().getGreen()/255f, ((Page) pages.get(page).page).getWireColor().getBlue()/255f, 1.0F);
        graphics.method_25290(wireTexture, guiLeft, guiTop, 0F, 0F, xSize/2, ySize, xSize, ySize);

        for (PageWrapper wrapper : pages) {
            if (pages.indexOf(wrapper) == page && wrapper.isVisible(player)) {
                pages.get(page).draw(graphics, mouseX, mouseY);
                pages.get(page).drawToolTip(graphics, mouseX, mouseY);
            }
        }
        // With an even count and an even page this always holds; the else branch fills the right
        // half with the left page's texture and colour when there is no page + 1.
        if (page + 1 < pages.size()) {
            graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            // The entry's name is centred above the spread only when a right page exists.
            graphics.method_27534(field_22793, entry.getName(), guiLeft + xSize / 2, guiTop - 12, 0xFFFFFF);
            // u = xSize / 2 picks the right half of the texture, drawn at guiLeft + 167 to meet
            // the left half.
            graphics.method_25290(((Page) pages.get(page + 1).page).getPageTexture(), guiLeft + xSize / 2, guiTop, xSize / 2, 0F, xSize / 2, ySize, xSize, ySize);
            graphics.method_51422(((Page) pages.get(page + 1).page).getWireColor().getRed() / 255f, ((Page) pages.get(page + 1).page).getWireColor().getGreen() / 255f, ((Page) pages.get(page + 1).page).getWireColor().getBlue() / 255f, 1.0F);
            graphics.method_25290(wireTexture, guiLeft + xSize/2, guiTop, xSize/2, 0F, xSize/2, ySize, xSize, ySize);
            for (PageWrapper wrapper : pages) {
                if (pages.indexOf(wrapper) == page + 1 && wrapper.isVisible(player)) {
                    pages.get(page + 1).draw(graphics, mouseX, mouseY);
                    pages.get(page + 1).drawToolTip(graphics, mouseX, mouseY);
                }
            }
        }
        else {
            graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            graphics.method_25290(((Page) pages.get(page).page).getPageTexture(), guiLeft + xSize/2, guiTop, xSize/2, 0F, xSize/2, ySize, xSize, ySize);
            graphics.method_51422(((Page) pages.get(page).page).getWireColor().getRed()/255f, ((Page) pages.get(page).page).getWireColor().getGreen()/255f, ((Page) pages.get(page).page).getWireColor().getBlue()/255f, 1.0F);
            graphics.method_25290(wireTexture, guiLeft + xSize/2, guiTop, xSize/2, 0F, xSize/2, ySize, xSize, ySize);
        }

        // Buttons are tinted with the book colour and reset to white after; the flag set with each
        // is true only while it is drawn.
        if (page != 0){
            graphics.method_51422(book.getBookColor().getRed()/255f, book.getBookColor().getGreen()/255f, book.getBookColor().getBlue()/255f, 1.0F);
            previousPage.method_25394(graphics, mouseX, mouseY, partialTicks);
            graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            previousPage.field_22763 = true;
        }
        else {
            previousPage.field_22763 = false;
        }
        // The first test is implied by the second, page + 2 <= size - 1, which holds exactly when
        // nextPage would move, so the button shows only when a turn is possible.
        if (page + 2 <= pages.size() - 2 || page + 2 <= pages.size() - 1){
            graphics.method_51422(book.getBookColor().getRed()/255f, book.getBookColor().getGreen()/255f, book.getBookColor().getBlue()/255f, 1.0F);
            nextPage.method_25394(graphics, mouseX, mouseY, partialTicks);
            graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            nextPage.field_22763 = true;
        } else {
            nextPage.field_22763 = false;
        }

        // The back button is drawn on every frame, whatever the page.
        graphics.method_51422(book.getBookColor().getRed()/255f, book.getBookColor().getGreen()/255f, book.getBookColor().getBlue()/255f, 1.0F);
        goBack.method_25394(graphics, mouseX, mouseY, partialTicks);
        graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
