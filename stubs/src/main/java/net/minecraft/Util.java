// Stand-in for the game's class net.minecraft.Util (Minecraft 1.21.1).
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Util {
    public static String makeDescriptionId(String type, @Nullable ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : id.toLanguageKey(type);
    }
}
