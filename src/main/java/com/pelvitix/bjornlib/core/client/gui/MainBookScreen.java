/*
 * Shows a book's front spread, listing its non-empty categories as 18-pixel buttons, twenty to a
 * page, across a two-page spread. init groups the category wrappers by page number in categories,
 * placing even page numbers on the left half and odd ones 162 pixels to the right; render,
 * mouseClicked and the paging methods then read the sets for page and page+1. The book title, an
 * optional header, one full-width page texture and a tinted wire texture are drawn behind the
 * buttons.
 */
package com.pelvitix.bjornlib.core.client.gui;

import com.pelvitix.bjornlib.api.guide.AbstractCategory;
import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.CategoryWrapper;
import com.google.common.collect.HashMultimap;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class MainBookScreen extends BookScreen {
	Player player;
    /**
     * Page number shown on the left half; page+1 is the right half.
     */
    public int page;

    public ResourceLocation pageTexture;
    public ResourceLocation wireTexture;
    
    private ImageButton nextPage;
    private ImageButton previousPage;
    
    /**
     * Tint for the wire texture, read from the book once at construction.
     */
    public Color wireColor;

    //Stores the category buttons by page number, 20 categories per page.
    public HashMultimap<Integer, CategoryWrapper> categories = HashMultimap.create();

	public MainBookScreen(Book book, Player player) {
		super(book, player);
		this.player = player;
        this.pageTexture = book.getPageTexture();
        this.wireTexture = book.getWireTexture();
        this.wireColor = book.getWireColor();
        this.page = 0;
	}
	
    @Override
    protected void init(){
        // Cleared because init can run again on the same screen, for example after a resize, and
        // every button position depends on guiLeft and guiTop.
        this.categories.clear();
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
        this.nextPage = new ImageButton(guiLeft + 300, guiTop + 160, 24, 15, NEXT_PAGE_BUTTON_SPRITES, button -> this.nextPage(), CommonComponents.EMPTY);
        this.addWidget(nextPage);
        this.previousPage = new ImageButton(guiLeft + 10, guiTop + 160, 24, 15, PREVIOUS_PAGE_BUTTON_SPRITES, button -> this.previousPage(), CommonComponents.EMPTY);
        this.addWidget(previousPage);

        // Top-left corner of the category grid on the left half; odd page numbers add 162 to reach
        // the right half.
        int categoryX = guiLeft + 22;
        int categoryY = guiTop + 35;
        int categoryIndex = 0;
        int pageNumber = 0;
        
        for (AbstractCategory category : this.book.getCategories()) {
        	//Add categories to pages so long as the category is not empty
            if(category.entries.isEmpty()) continue;
            
            // Only categories that get a button are initialised, and this happens on each init.
            category.onInit(this.book, this, player);
            //Calculate button position
            int x = categoryIndex % 5;
            // Grid of 5 columns by 4 rows, 27 pixels apart across and 30 down. For example, index
            // 7 gives column 2, row 1, so the button sits at categoryX + 54, categoryY + 30.
            int y = categoryIndex / 5;
            if((pageNumber & 1) == 0) {
	            this.categories.put(pageNumber, new CategoryWrapper(this.book, category, categoryX + x * 27, categoryY + y * 30, 18, 18));
            } else {
	            this.categories.put(pageNumber, new CategoryWrapper(this.book, category, categoryX + 162 + x * 27, categoryY + y * 30, 18, 18));
            }
            // After the 20th button the index wraps to 0 and the next page number begins; with
            // exactly 20 categories, page number 1 is reached but never becomes a key of the map.
            if (++categoryIndex >= 20) {
                categoryIndex = 0;
                pageNumber++;
            }
        }
    }

    @Override
	public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scrolling down, a negative vertical amount, turns forward and scrolling up turns back;
        // the event is still passed to the superclass.
        if (verticalAmount < 0) {
        	nextPage();
        } else if (verticalAmount > 0) {
        	previousPage();
        }
		return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    private void nextPage() {
    	// asMap().size() is the number of pages holding at least one category. page only ever
    	// changes by 2, so it stays even. For example, with 3 or 4 pages, page goes 0 -> 2.
    	if (this.page + 2 <= this.categories.asMap().size() - 1) {
            this.page += 2;
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        }
    }

    private void previousPage() {
        // Steps back a whole spread; on the first spread nothing happens and no sound plays.
        if (this.page != 0) {
        	this.page -= 2;
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY, int clickType){
        // Buttons are offered the click first; otherwise the visible category under the cursor on
        // the left page, then on the right page, receives it. HashMultimap.get returns an empty
        // set for a missing page number, so the right-page loop simply finds nothing when there is
        // no right page.
        if (!super.mouseClicked(mouseX, mouseY, clickType)) {
            //try to find what button was clicked and perform action if it was found
            for (CategoryWrapper category : this.categories.get(this.page)) {
                if (category.isHovering(mouseX, mouseY) && category.isVisible(this.player)) {
                    if (clickType == 0) {
                        category.category.onLeftClicked(this.book, mouseX, mouseY, this.player);
                    } else if (clickType == 1) {
                        category.category.onRightClicked(this.book, mouseX, mouseY, this.player);
                    }
                    return true;
                }
            }
            for (CategoryWrapper category : this.categories.get(this.page + 1)) {
                if (category.isHovering(mouseX, mouseY) && category.isVisible(this.player)) {
                    if (clickType == 0) {
                        category.category.onLeftClicked(this.book, mouseX, mouseY, this.player);
                    } else if (clickType == 1) {
                        category.category.onRightClicked(this.book, mouseX, mouseY, this.player);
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
        
        graphics.setColor(1F, 1F, 1F, 1F);
        graphics.drawCenteredString(this.font, this.book.getTitle(), guiLeft + xSize/2, guiTop  - (this.book.getHeader().equals(Component.empty()) ? 12 : 27), 0xFFFFFF);
        
        if(!this.book.getHeader().equals(Component.empty())) {
            graphics.drawCenteredString(this.font, this.book.getHeader(), guiLeft + xSize/2, guiTop  - 12, 0xFFFFFF);	        	
        }
        
        // One texture covers both halves here: the whole xSize by ySize image is drawn once, and
        // the wire texture over it in the same way.
        graphics.blit(this.pageTexture, guiLeft, guiTop, 0, 0, xSize, ySize, xSize, ySize);
        
        graphics.setColor(this.wireColor.getRed() / 255f, this.wireColor.getGreen() / 255F, this.wireColor.getBlue() / 255f, 1F);
        
        graphics.blit(this.wireTexture, guiLeft, guiTop, 0, 0, xSize, ySize, xSize, ySize);

        graphics.setColor(1F, 1F, 1F, 1F);
        
        // Multimap.size() counts every stored button rather than page numbers; Math.max keeps the
        // upper bound at 0 when there are none, so page then becomes 0.
        this.page = Mth.clamp(this.page, 0, Math.max(0, this.categories.size() - 1));
        
        for (CategoryWrapper category : this.categories.get(this.page)) {
	    	if (category.isVisible(this.player)) {
                category.draw(graphics, mouseX, mouseY);
                category.drawToolTip(graphics, mouseX, mouseY, player);
    		}
    	}

        // get(page + 1) returns an empty set when that page number holds no categories, so nothing
        // is drawn for an absent right page.
        if (this.page + 1 <= this.categories.size()) {
	        for (CategoryWrapper category : this.categories.get(this.page + 1)) {
		    	if (category.isVisible(this.player)) {
	                category.draw(graphics, mouseX, mouseY);
	                category.drawToolTip(graphics, mouseX, mouseY, player);
	    		}
	    	}
        }
        
        if (this.page != 0) {
        	graphics.setColor(this.book.getBookColor().getRed() / 255f, this.book.getBookColor().getGreen() / 255F, this.book.getBookColor().getBlue() / 255f, 1F);
        	previousPage.render(graphics, mouseX, mouseY, partialTicks);
            graphics.setColor(1F, 1F, 1F, 1F);
            previousPage.active = true;
        } else {
            previousPage.active = false;
        }

        // Same test as nextPage, so the button is shown and clickable exactly when a turn is
        // possible. For example, with page numbers 0 to 4, page 2 gives 4 <= 4 and is enabled,
        // while page 4 gives 6 <= 4 and is not.
        if (this.page + 2 <= this.categories.asMap().size() - 1) {
	        graphics.setColor(this.book.getBookColor().getRed() / 255f, this.book.getBookColor().getGreen() / 255F, this.book.getBookColor().getBlue() / 255f, 1F);
	        nextPage.render(graphics, mouseX, mouseY, partialTicks);
            graphics.setColor(1F, 1F, 1F, 1F);
            nextPage.active = true;
        } else {
            nextPage.active = false;
        }
    }
}
