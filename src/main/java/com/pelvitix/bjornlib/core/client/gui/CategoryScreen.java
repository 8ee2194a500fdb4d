/*
 * Shows one category's entries as a two-page spread. init lays them out ten per page into entries,
 * keyed by page number, with even pages on the left and odd pages on the right. render draws page
 * and page + 1, and clicks and scrolls either move page two at a time or hand the click to the
 * hovered entry. The page-turn and back buttons are added as widgets only, so they take clicks but
 * are drawn by render, which also sets their active flags each frame.
 */
package com.pelvitix.bjornlib.core.client.gui;

import com.pelvitix.bjornlib.api.guide.AbstractCategory;
import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.EntryWrapper;
import com.google.common.collect.HashMultimap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class CategoryScreen extends BookScreen{

    Player player;
    AbstractCategory category;
    public int page;
    public ResourceLocation pageTexture;
    public ResourceLocation wireTexture;

    private ImageButton nextPage;
    private ImageButton previousPage;
    private ImageButton goBack;
    /**
     * Page number to the wrappers placed on that page.
     */
    public HashMultimap<Integer, EntryWrapper> entries = HashMultimap.create();

    public CategoryScreen(Book book, AbstractCategory category, Player player) {
        super(book, player);
        this.player = player;
        this.category = category;
        this.pageTexture = category.getPageTexture();
        this.wireTexture = book.getWireTexture();
        this.page = 0;
    }

    @Override
    protected void init() {
        // init runs again whenever the screen is resized, so old wrappers are cleared before being
        // laid out again at the new position.
        this.entries.clear();
        // Centers the 334 by 180 book; e.g. a 480 by 270 screen gives guiLeft 73 and guiTop 45.
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
        this.nextPage = new ImageButton(this.guiLeft + 300, this.guiTop + 160, 24, 15, NEXT_PAGE_BUTTON_SPRITES, button -> this.nextPage(), CommonComponents.EMPTY);
        this.addWidget(nextPage);
        this.previousPage = new ImageButton(this.guiLeft + 10, this.guiTop + 160, 24, 15, PREVIOUS_PAGE_BUTTON_SPRITES, button -> this.previousPage(), CommonComponents.EMPTY);
        this.addWidget(previousPage);
        this.goBack = new ImageButton(this.guiLeft + 10, this.guiTop - 3, 24, 15, GO_BACK_BUTTON_SPRITES, button -> this.goBack(), CommonComponents.EMPTY);
        this.addWidget(goBack);

        int entryX = this.guiLeft + 22;
        int entryY = this.guiTop + 18;
        int i = 0;
        int pageNumber = 0;

        for(var entry : category.entries.values()){
            entry.onInit(book, category,this, this.player);
            if((pageNumber & 1) == 0){
                // Each entry is 4 * (334 / 2) / 6 = 111 pixels wide and 10 tall; odd pages shift
                // 162 pixels right onto the right half of the spread.
                entries.put(pageNumber, new EntryWrapper(book, entry, category, entryX, entryY, 4 * (this.xSize / 2) / 6, 10));
            }else{
                entries.put(pageNumber, new EntryWrapper(book, entry, category, entryX + 162, entryY, 4 * (this.xSize / 2) / 6, 10));
            }
            // Rows are 15 pixels apart, so the tenth sits at guiTop + 153. Example: 25 entries
            // fill pages 0 and 1 with ten each and page 2 with five.
            entryY += 15;
            if(++i >= 10){
                i = 0;
                entryY = this.guiTop + 18;
                pageNumber++;
            }
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (verticalAmount < 0)
        {
            this.nextPage();
        }
        else if (verticalAmount > 0)
        {
            this.previousPage();
        }
        return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    private void nextPage(){
        // With P pages, the two branches together advance only when page < P - 2, that is when a
        // page exists at page + 2; e.g. P = 3 moves 0 to 2, then stays at 2.
        if(page+2 <= entries.asMap().size()-2){
            page += 2;
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        }else if(page+1 < entries.asMap().size()-1){
            page += 2;
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        }
    }

    private void previousPage(){
        if(page != 0){
            // An odd page steps back by one instead, landing on an even page.
            if((page & 1) == 0){
                page -= 2;
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
            }else{
                page -= 1;
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
            }

        }
    }

    private void goBack(){
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        Minecraft.getInstance().setScreen(new MainBookScreen(this.book, this.player));
    }

    /*****************
     /** MOUSE CLICK **
     /*****************/
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int clickType) {

        // Buttons get the click first; only when none took it are the left page's entries, then
        // the right page's, checked.
        if(!super.mouseClicked(mouseX, mouseY, clickType)){
            for(var wrapper : this.entries.get(page)){
                if(wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)){
                    if(clickType == 0){
                        wrapper.entry.onLeftClicked(this.book, this.category, mouseX, mouseY, player, this);
                    }
                    else if(clickType == 1){
                        wrapper.entry.onRightClicked(this.book, this.category, mouseX, mouseY, player, this);
                    }
                    // A hovered visible entry consumes a click of any button, though only left (0)
                    // and right (1) reach the entry.
                    return true;
                }
            }

            for(var wrapper : this.entries.get(page + 1)){
                if(wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(player)){
                    if(clickType == 0){
                        wrapper.entry.onLeftClicked(this.book, this.category, mouseX, mouseY, player, this);
                    }
                    else if(clickType == 1){
                        wrapper.entry.onRightClicked(this.book, this.category, mouseX, mouseY, player, this);
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        // Clears the book tint left by super.render so the title and page texture draw untinted.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        guiGraphics.drawCenteredString(this.font, this.category.getName(), this.guiLeft + this.xSize / 2 , this.guiTop - 12, 16777215);
        guiGraphics.blit(pageTexture, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize, this.xSize, this.ySize);
        // Only the wire overlay is tinted, with the category's wire color.
        guiGraphics.setColor((float)this.category.getWireColor().getRed() / 255, (float)this.category.getWireColor().getGreen() / 255, (float)this.category.getWireColor().getBlue() / 255, 1);
        guiGraphics.blit(wireTexture, this.guiLeft , this.guiTop, 0, 0, this.xSize, this.ySize, this.xSize, this.ySize);
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);

        // entries.size() counts wrappers, not pages, so this keeps page between 0 and one less
        // than the wrapper count, or at 0 when empty.
        this.page = Mth.clamp(this.page, 0, Math.max(0, entries.size() - 1));

        for(var wrapper : this.entries.get(page)){
            if(wrapper.isVisible(player)) {
                wrapper.draw(guiGraphics, mouseX, mouseY);
                wrapper.drawToolTip(guiGraphics, mouseX, mouseY, player);
            }
        }

        // A missing right page reads back as an empty set, so this loop then draws nothing.
        if(page + 1 <= entries.size()){
            for(var wrapper : this.entries.get(page + 1)){
                if(wrapper.isVisible(player)) {
                    wrapper.draw(guiGraphics, mouseX, mouseY);
                    wrapper.drawToolTip(guiGraphics, mouseX, mouseY, player);
                }
            }
        }

        // The back arrow is drawn and clickable only off the first spread; active is updated here
        // each frame, so clicks follow the last rendered state.
        if(page != 0){
            guiGraphics.setColor((float)this.book.getBookColor().getRed() / 255, (float)this.book.getBookColor().getGreen() / 255,(float)this.book.getBookColor().getBlue() / 255, 1.0F);
            this.previousPage.render(guiGraphics, mouseX, mouseY, partialTicks);
            guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            this.previousPage.active = true;
        }else{
            this.previousPage.active = false;
        }

        // The exact negation of nextPage's conditions, so the forward arrow shows exactly when
        // nextPage would advance.
        if(page+2 > entries.asMap().size()-2 && page+1 >= entries.asMap().size()-1){
            this.nextPage.active = false;
        }else{
            guiGraphics.setColor((float)this.book.getBookColor().getRed() / 255,  (float)this.book.getBookColor().getGreen() / 255,  (float)this.book.getBookColor().getBlue() / 255, 1.0F);
            this.nextPage.render(guiGraphics, mouseX, mouseY, partialTicks);
            guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            this.nextPage.active = true;
        }

        guiGraphics.setColor((float)this.book.getBookColor().getRed() / 255, (float)this.book.getBookColor().getGreen() / 255, (float)this.book.getBookColor().getBlue() / 255, 1.0F);
        // The return button is drawn in the book color on every frame and is never made inactive.
        this.goBack.render(guiGraphics, mouseX, mouseY, partialTicks);
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

}
