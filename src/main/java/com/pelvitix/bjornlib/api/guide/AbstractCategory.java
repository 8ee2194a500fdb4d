/*
 * Base for a guide book category: a name, a map of entries keyed by ResourceLocation, and a wire
 * colour and page texture used when drawing. The constructors fill in defaults for a missing
 * colour or texture. Subclasses supply visibility, drawing, tooltips, setup and click handling.
 * Entries can be added by full key, by map, or by a plain string key combined with an id set
 * earlier through withId.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.core.client.gui.MainBookScreen;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public abstract class AbstractCategory {

    /**
     * Stored as passed, not copied, so addEntry also changes the caller's map.
     */
    public final Map<ResourceLocation, AbstractEntry> entries;
    public final Component name;
    /**
     * Null until withId is called, and a String-keyed addEntry cannot work without it.
     */
    private String id;
    private Color wireColor;
    private ResourceLocation pageTexture;

    public AbstractCategory(Map<ResourceLocation, AbstractEntry> entries, Component name, Color wireColor, ResourceLocation pageTexture) {
        this.entries = entries;
        this.name = name;
        this.pageTexture = pageTexture;
        this.wireColor = wireColor;
    }

    public AbstractCategory(Map<ResourceLocation, AbstractEntry> entries, Component name, ResourceLocation pageTexture) {
        this.entries = entries;
        this.name = name;
        this.pageTexture = pageTexture;
        // Falls back to the same wire colour as the two-argument constructor.
        this.wireColor = new Color(0x492A04);
    }

    public AbstractCategory(Map<ResourceLocation, AbstractEntry> entries, Component name, Color wireColor) {
        this.entries = entries;
        this.name = name;
        // Falls back to the library's guide_pages texture.
        this.pageTexture = new ResourceLocation("bjornlib", "textures/gui/guide_pages.png");
        this.wireColor = wireColor;
    }

    public AbstractCategory(Map<ResourceLocation, AbstractEntry> entries, Component name) {
        this.entries = entries;
        this.name = name;
        this.pageTexture = new ResourceLocation("bjornlib","textures/gui/guide_pages.png");
        this.wireColor = new Color(0x492A04);
    }

    public AbstractCategory(Component name) {
        // A LinkedHashMap keeps entries in the order they were added when iterated.
        this(Maps.newLinkedHashMap(), name);
    }

    public ResourceLocation getPageTexture() {
        return this.pageTexture;
    }

    public Color getWireColor() {
        return this.wireColor;
    }

    public Component getName() {
        return this.name;
    }

    /**
     * Builds a new mutable list holding only the name, so callers can add lines without touching
     * the category.
     */
    public List<Component> getTooltip() {
        return Lists.newArrayList(getName());
    }

    public abstract boolean visible(Player player);

    @OnlyIn(Dist.CLIENT)
    public abstract void draw(GuiGraphics gfx, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY);

    @OnlyIn(Dist.CLIENT)
    public abstract void drawToolTips(GuiGraphics gfx, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, Player player);

    @OnlyIn(Dist.CLIENT)
    public abstract void onInit(Book book, MainBookScreen gui, Player player);

    @OnlyIn(Dist.CLIENT)
    public abstract void onLeftClicked(Book book, double mouseX, double mouseY, Player player);

    @OnlyIn(Dist.CLIENT)
    public abstract void onRightClicked(Book book, double mouseX, double mouseY, Player player);

    /**
     * Returns this so it can be chained after a constructor, e.g. new
     * Category(name).withId("mymod").
     */
    public AbstractCategory withId(final String id) {
        this.id = id;
        return this;
    }

    public void addEntry(Map<ResourceLocation, AbstractEntry> entries) {
        // putAll replaces any entry already stored under the same key.
        this.entries.putAll(entries);
    }

    public void addEntry(ResourceLocation key, AbstractEntry entry) {
        this.entries.put(key, entry);
    }

    public void addEntry(String key, AbstractEntry entry) {
        // isNullOrEmpty rejects both an id that was never set and an empty one, and the message
        // names the category.
        if (Strings.isNullOrEmpty(this.id)) {
            throw new RuntimeException("No id found in the category with the name :" + name + ".");
        } else {
            // The id becomes the namespace and the key the path, so id "mymod" and key "intro"
            // give mymod:intro. ResourceLocation throws on characters it does not allow.
            this.addEntry(new ResourceLocation(this.id, key), entry);
        }
    }

    /**
     * Returns null when no entry has this key.
     */
    public AbstractEntry getEntry(ResourceLocation key) {
        return this.entries.get(key);
    }
}
