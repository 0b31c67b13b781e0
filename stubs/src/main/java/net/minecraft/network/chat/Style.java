// Stand-in for the game's class net.minecraft.network.chat.Style (Minecraft 1.21.1): colour, bold,
// italic and hover event.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public class Style {
    public static final Style EMPTY = new Style(null, null, null, null);

    @Nullable private final TextColor color;
    @Nullable private final Boolean bold;
    @Nullable private final Boolean italic;
    @Nullable private final HoverEvent hoverEvent;

    private Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable HoverEvent hoverEvent) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.hoverEvent = hoverEvent;
    }

    @Nullable
    public TextColor getColor() {
        return color;
    }

    public Style withColor(@Nullable TextColor color) {
        return new Style(color, bold, italic, hoverEvent);
    }

    public Style withColor(@Nullable ChatFormatting formatting) {
        return withColor(formatting != null ? TextColor.fromLegacyFormat(formatting) : null);
    }

    public Style withColor(int rgb) {
        return withColor(TextColor.fromRgb(rgb));
    }

    public Style withItalic(@Nullable Boolean italic) {
        return new Style(color, bold, italic, hoverEvent);
    }

    public Style withHoverEvent(@Nullable HoverEvent hoverEvent) {
        return new Style(color, bold, italic, hoverEvent);
    }

    public Style applyFormat(ChatFormatting formatting) {
        return switch (formatting) {
            case BOLD -> new Style(color, true, italic, hoverEvent);
            case ITALIC -> withItalic(true);
            case RESET -> EMPTY;
            default -> formatting.isColor() ? withColor(formatting) : this;
        };
    }
}
