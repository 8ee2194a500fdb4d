/*
 * Describes one guide book: title, header, textures, colours, a registry name, and the categories
 * it shows. Categories are not passed in; a content consumer fills the book's own list the first
 * time init is called. init must therefore run before getCategories returns anything. The three
 * constructors differ only in which textures fall back to library defaults.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.core.BjornLib;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Book {
    /**
     * Owned by the book and starts empty. Only the content consumer in init fills it, and
     * getCategories hands out this same live list.
     */
    private final List<AbstractCategory> categories = new ArrayList<>();
    private final Consumer<List<AbstractCategory>> content;
    private final Component title;
    private final Component header;
    private final ResourceLocation bookTexture;
    private final ResourceLocation wireTexture;

    private final ResourceLocation pageTexture;
    private final ResourceLocation registryName;
    private final Color color;
    private final Color wireColor;

    /**
     * False until init has run once. It keeps the consumer from running twice, which would add
     * every category again.
     */
    private boolean isInitialized;

    public Book(ResourceLocation registryName, Consumer<List<AbstractCategory>> content, Component title, Component header, ResourceLocation bookTexture, ResourceLocation wireTexture, ResourceLocation pageTexture, Color color, Color wireColor) {
        this.registryName = registryName;
        this.content = content;
        this.title = title;
        this.header = header;
        this.bookTexture = bookTexture;
        this.pageTexture = pageTexture;
        this.wireTexture = wireTexture;
        this.color = color;
        this.wireColor = wireColor;
    }

    /**
     * Both the page and wire textures fall back to library defaults.
     */
    public Book(ResourceLocation registryName, Consumer<List<AbstractCategory>> content, Component title, Component header, ResourceLocation bookTexture,  Color color, Color wireColor) {
        this.registryName = registryName;
        this.content = content;
        this.title = title;
        this.header = header;
        this.bookTexture = bookTexture;
        this.pageTexture = new ResourceLocation("bjornlib","textures/gui/guide_pages.png");
        this.wireTexture = new ResourceLocation("bjornlib", "textures/gui/book_wire.png");
        this.color = color;
        this.wireColor = wireColor;
    }

    /**
     * Takes a wire texture but still uses the default page texture.
     */
    public Book(ResourceLocation registryName, Consumer<List<AbstractCategory>> content, Component title, Component header, ResourceLocation bookTexture, ResourceLocation wireTexture,  Color color, Color wireColor) {
        this.registryName = registryName;
        this.content = content;
        this.title = title;
        this.header = header;
        this.bookTexture = bookTexture;
        this.pageTexture = new ResourceLocation("bjornlib","textures/gui/guide_pages.png");
        this.wireTexture = wireTexture;
        this.color = color;
        this.wireColor = wireColor;
    }

    /**
     * Later calls do nothing, so init can be called each time a screen opens. The flag is set only
     * after accept returns, so if the consumer throws, the next call runs it again on a list that
     * may already hold some categories.
     */
    public void init() {
        if (!this.isInitialized) {
            BjornLib.LOGGER.debug("Initializing content from " + this.registryName.toString() + " Book");
            this.content.accept(this.categories);
            this.isInitialized = true;
        }
    }

    public Component getHeader() {
        return this.header;
    }

    public Component getTitle() {
        return this.title;
    }

    public ResourceLocation getBookTexture() {
        return this.bookTexture;
    }

    public ResourceLocation getPageTexture() {return this.pageTexture;}

    public ResourceLocation getWireTexture() {return this.wireTexture;}

    public Color getBookColor() {
        return this.color;
    }

    public Color getWireColor() {
        return this.wireColor;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /**
     * Returns the internal list itself, so changes made by callers change the book.
     */
    public List<AbstractCategory> getCategories() {
        return this.categories;
    }
}
