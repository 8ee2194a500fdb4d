/*
 * Shows one guide entry as a two-page spread, with the entry's pages laid out in pairs and the
 * current left-hand index held in page. init builds pages from the entry's page list, wrapping
 * each at the left or right half of the spread and padding so the list has at least one item and
 * an even count; it must run before render or any click, since both index into pages. The buttons,
 * scrolling, previousPage and nextPage move page, render clamps it and draws index page on the
 * left and page+1 on the right, and mouseClicked forwards clicks to whichever of those two
 * wrappers is under the cursor. goBack replaces this screen with a CategoryScreen for the same
 * book, category and player.
 */
package com.pelvitix.bjornlib.core.client.gui;

import com.pelvitix.bjornlib.api.guide.AbstractCategory;
import com.pelvitix.bjornlib.api.guide.AbstractEntry;
import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.IPage;
import com.pelvitix.bjornlib.api.guide.Page;
import com.pelvitix.bjornlib.api.guide.PageWrapper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class EntryScreen extends BookScreen {
	Player player;
    AbstractCategory category;
    AbstractEntry entry;
    /**
     * Index in pages of the left-hand page of the spread, with page+1 on the right; init does not
     * reset it, so it carries over when the screen is initialised again.
     */
    public int page;
    
    /**
     * Rebuilt by init; once init has run the list is never empty and its size is always even.
     */
    public List<PageWrapper> pages = new ArrayList<>();

    public ResourceLocation wireTexture;
    
    private ImageButton nextPage;
    private ImageButton previousPage;
    private ImageButton goBack;

	public EntryScreen(Book book, AbstractCategory category, AbstractEntry entry, Player player) {
		super(book, player);
		this.player = player;
		this.category = category;
		this.entry = entry;
        this.page = 0;
        
        this.wireTexture = book.getWireTexture();
	}
	
    @Override
    protected void init(){
        // init can run again on the same screen, for example after a window resize, so the old
        // wrappers are dropped before the list is rebuilt with the new guiLeft and guiTop.
        this.pages.clear();
        // Centres the book on screen; every button and page wrapper position below is an offset
        // from guiLeft and guiTop.
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
        this.nextPage = new ImageButton(guiLeft + 300, guiTop + 160, 24, 15, NEXT_PAGE_BUTTON_SPRITES, button -> this.nextPage(), CommonComponents.EMPTY);
        // addWidget makes the button clickable but does not draw it; render draws the buttons
        // itself so it can tint them and leave out the ones that are inactive.
        this.addWidget(nextPage);
        this.previousPage = new ImageButton(guiLeft + 10, guiTop + 160, 24, 15, PREVIOUS_PAGE_BUTTON_SPRITES, button -> this.previousPage(), CommonComponents.EMPTY);
        this.addWidget(previousPage);
        
        this.goBack = new ImageButton(guiLeft + 10, guiTop - 3, 24, 15, GO_BACK_BUTTON_SPRITES, button -> this.goBack(), CommonComponents.EMPTY);
        this.addWidget(goBack);
        
        int pageNumber = 0;
        
        for(IPage page : entry.pageList) {
        	// Each page is told about its book, category, entry and this screen before it is
        	// wrapped, and this happens on every init.
        	page.onInit(this.book, category, entry, player, this);
        	//Even pages land on the left side, odd pages on the right side
        	if((pageNumber & 1) == 0) {
            	pages.add(new PageWrapper(this.book, page, entry, category, guiLeft, guiTop));
        	} else {
            	// 162 pixels to the right is the origin of the right-hand half of the spread.
            	pages.add(new PageWrapper(this.book, page, entry, category, guiLeft+162, guiTop));        		
        	}
        	
        	pageNumber++;
        }
        
        // An entry with no pages is shown as a blank page, so the spread always has a left page.
        if(this.pages.isEmpty()) {
        	pages.add(new PageWrapper(this.book, new Page(), entry, category, guiLeft, guiTop));
        }
        
        //Add a blank backing page to entries with an odd number of pages so the right column is always filled.
        if((pages.size() & 1) != 0) {
        	// The backing page copies the wire colour and texture of the last page, so that last
        	// page must be a Page.
        	pages.add(new PageWrapper(this.book, new Page(((Page) this.pages.get(this.pages.size() - 1).page).getWireColor(), ((Page) this.pages.get(this.pages.size() - 1).page).getPageTexture()), entry, category, guiLeft+162, guiTop));
    	}
        
    }
    
    /**
     * Scrolling down, a negative vertical amount, turns forward and scrolling up turns back; the
     * event is still passed on to the superclass.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
    	if (verticalAmount < 0) {
        	nextPage();
        } else if (verticalAmount > 0) {
        	previousPage();
        }
		return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    private void nextPage() {
    	// Moves a full spread when two more pages follow, otherwise one page if a single page is
    	// left. For example, with 6 pages page goes 0 -> 2 -> 4 and then stops, since at 4 both 6
    	// <= 4 and 5 < 5 are false.
    	if (this.page + 2 <= this.pages.size() - 2) {
            this.page += 2;
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        } else if (this.page + 1 < this.pages.size() - 1) {
        	this.page += 1;
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        }
    }

    private void previousPage() {
        if (this.page != 0) {
        	// Even indexes step back a full spread and odd ones step back one page, so an odd
        	// index reached by a single-page step returns to the spread it came from.
        	if((this.page & 1) == 0) {
                this.page -= 2;
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        	
        	} else {
                this.page -= 1;
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        	}
            
        }
    }
    
    private void goBack() {
        // The page-turn sound plays before the switch, as for every page change on this screen.
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        Minecraft.getInstance().setScreen(new CategoryScreen(this.book, this.category, this.player));
    }

    public boolean mouseClicked(double mouseX, double mouseY, int clickType){
        // The superclass goes first so the buttons get the click; only an unconsumed click is
        // offered to the visible page wrapper under the cursor, left page before right. Button
        // codes 0 and 1 go to the page's left and right click handlers, and any other code still
        // consumes the click without a call.
        if (!super.mouseClicked(mouseX, mouseY, clickType)) {
            //try to find what button was clicked and perform action if it was found
            for (PageWrapper wrapper : this.pages) {
                // indexOf finds the first matching wrapper, so this loop selects the wrapper at
                // index page; a wrapper that is not visible to the player takes no clicks.
                if (this.pages.indexOf(wrapper) == this.page && wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(this.player)){
                    //left mouse
                    if (clickType == 0) {
                        this.pages.get(this.page).page.onLeftClicked(this.book, this.category, this.entry, mouseX, mouseY, this.player, this);
                    } else if (clickType == 1) {
                        this.pages.get(this.page).page.onRightClicked(this.book, this.category, this.entry, mouseX, mouseY, this.player, this);
                    }
                    return true;
                }
            }
            for (PageWrapper wrapper : this.pages) {
                if (this.pages.indexOf(wrapper) == this.page + 1 && wrapper.isHovering(mouseX, mouseY) && wrapper.isVisible(this.player)){
                    //left mouse
                    if (clickType == 0) {
                        this.pages.get(this.page + 1).page.onLeftClicked(this.book, this.category, this.entry, mouseX, mouseY, this.player, this);
                    } else if (clickType == 1) {
                        this.pages.get(this.page + 1).page.onRightClicked(this.book, this.category, this.entry, mouseX, mouseY, this.player, this);
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.render(graphics, mouseX, mouseY, partialTicks);

    	// Keeps page a valid index even if pages shrank since it was last set; for example, page 5
    	// with 4 pages becomes 3.
    	this.page = Mth.clamp(this.page, 0, this.pages.size() - 1);
    	
    	graphics.setColor(1F, 1F, 1F, 1F);
        // Draws the left half (u from 0 to xSize/2) of a texture sized xSize by ySize; the page is
        // cast to Page, so a wrapped page of any other type throws ClassCastException here.
        graphics.blit(((Page) this.pages.get(this.page).page).getPageTexture(), guiLeft, guiTop, 0, 0, xSize / 2, ySize, xSize, ySize);
        
        // The wire colour's 0-255 components are scaled to the 0-1 range setColor expects; the
        // tint stays in effect until the next setColor, which is why white is set again before
        // each page texture.
        graphics.setColor(((Page) this.pages.get(this.page).page).getWireColor().getRed() / 255f, ((Page) this.pages.get(this.page).page).getWireColor().getGreen() / 255F, ((Page) this.pages.get(this.page).page).getWireColor().getBlue() / 255f, 1F);
        
        graphics.blit(this.wireTexture, guiLeft, guiTop, 0, 0, xSize / 2, ySize, xSize, ySize);

        for (PageWrapper wrapper : this.pages) {
            // Only the wrapper at index page is drawn here, and only if it is visible to the
            // player; its tooltip is drawn straight after it.
            if (this.pages.indexOf(wrapper) == this.page && wrapper.isVisible(this.player)) {
            	this.pages.get(this.page).draw(graphics, mouseX, mouseY);
            	this.pages.get(this.page).drawToolTip(graphics, mouseX, mouseY);
    		}
    	}

        // When a following page exists, it fills the right half with its own texture and wire
        // tint, and the entry name is centred 12 pixels above the book.
        if (this.page + 1 < this.pages.size()) {
        	graphics.setColor(1F, 1F, 1F, 1F);
        	graphics.drawCenteredString(this.font, this.entry.getName(), guiLeft + xSize/2, guiTop  - 12, 0xFFFFFF);
            graphics.blit(((Page) this.pages.get(this.page + 1).page).getPageTexture(), guiLeft + xSize / 2, guiTop, xSize / 2, 0, xSize / 2, ySize, xSize, ySize);
            graphics.setColor(((Page) this.pages.get(this.page + 1).page).getWireColor().getRed() / 255f, ((Page) this.pages.get(this.page + 1).page).getWireColor().getGreen() / 255F, ((Page) this.pages.get(this.page + 1).page).getWireColor().getBlue() / 255f, 1F);
            graphics.blit(this.wireTexture, guiLeft + xSize / 2, guiTop, xSize / 2, 0, xSize / 2, ySize, xSize, ySize);
            
            for (PageWrapper wrapper : this.pages) {
                if (this.pages.indexOf(wrapper) == this.page + 1 && wrapper.isVisible(this.player)) {
                	this.pages.get(this.page + 1).draw(graphics, mouseX, mouseY);
                	this.pages.get(this.page + 1).drawToolTip(graphics, mouseX, mouseY);
        		}
        	}

        } else {
	        // With no following page, the right half reuses the left page's texture and wire
	        // colour, so the spread still looks complete.
	        graphics.setColor(1F, 1F, 1F, 1F);
	        graphics.blit(((Page) this.pages.get(this.page).page).getPageTexture(), guiLeft + xSize / 2, guiTop, xSize / 2, 0, xSize / 2, ySize, xSize, ySize);
	        graphics.setColor(((Page) this.pages.get(this.page).page).getWireColor().getRed() / 255f, ((Page) this.pages.get(this.page).page).getWireColor().getGreen() / 255F, ((Page) this.pages.get(this.page).page).getWireColor().getBlue() / 255f, 1F);
	        graphics.blit(this.wireTexture, guiLeft + xSize / 2, guiTop, xSize / 2, 0, xSize / 2, ySize, xSize, ySize);

        }
        
        // The back button is drawn in the book colour only when an earlier page exists; active is
        // set every frame so an undrawn button also ignores clicks.
        if (this.page != 0) {
        	graphics.setColor(this.book.getBookColor().getRed() / 255f, this.book.getBookColor().getGreen() / 255F, this.book.getBookColor().getBlue() / 255f, 1F);
        	previousPage.render(graphics, mouseX, mouseY, partialTicks);
            graphics.setColor(1F, 1F, 1F, 1F);
            previousPage.active = true;
        } else {
            previousPage.active = false;
        }

        // Disabled once page+2 reaches the list size, so no page exists at page+2. For example,
        // with 4 pages at page 2, 4 > 2 and 4 > 3, so the next button is neither drawn nor active.
        if (this.page + 2 > this.pages.size() - 2 && (this.page + 2 > this.pages.size() - 1)) {
        	nextPage.active = false;
        } else {
        	graphics.setColor(this.book.getBookColor().getRed() / 255f, this.book.getBookColor().getGreen() / 255F, this.book.getBookColor().getBlue() / 255f, 1F);
        	nextPage.render(graphics, mouseX, mouseY, partialTicks);
            graphics.setColor(1F, 1F, 1F, 1F);
            nextPage.active = true;
        }
        
        // The back button is always drawn, tinted with the book colour, then the colour is reset
        // to white for whatever draws next.
        graphics.setColor(this.book.getBookColor().getRed() / 255f, this.book.getBookColor().getGreen() / 255F, this.book.getBookColor().getBlue() / 255f, 1F);
        goBack.render(graphics, mouseX, mouseY, partialTicks);
        graphics.setColor(1F, 1F, 1F, 1F);
    }
}
