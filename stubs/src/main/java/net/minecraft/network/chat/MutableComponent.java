// Stand-in for Minecraft: a component with its contents and formatting; equal when both are equal.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String contents;
    private final boolean translatable;
    private ChatFormatting formatting;

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    /**
     * Keeps only the last formatting, where the game merges each into the style, so bold then red
     * stays both.
     */
    public MutableComponent withStyle(ChatFormatting formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return translatable ? Language.getInstance().getOrDefault(contents) : contents;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent other && contents.equals(other.contents) && translatable == other.translatable && formatting == other.formatting;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contents, translatable, formatting);
    }

    @Override
    public String toString() {
        return (translatable ? "translation{" : "literal{") + contents + "}";
    }
}
