// Stand-in for the game's class net.minecraft.network.chat.TextColor (Minecraft 1.21.1).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value & 0xFFFFFF;
    }

    public int getValue() {
        return value;
    }

    public static TextColor fromRgb(int color) {
        return new TextColor(color);
    }

    @Nullable
    public static TextColor fromLegacyFormat(ChatFormatting formatting) {
        Integer color = formatting.getColor();
        return color != null ? new TextColor(color) : null;
    }

    public String serialize() {
        // Always gives hex here; the game gives a named colour's name, such as red, instead.
        return String.format("#%06X", value);
    }
}
