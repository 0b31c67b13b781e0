/*
 * Defines the mod's key mappings and helpers for their translation keys. Quick drawing defaults to
 * B and is only active in game, under the mod's own controls category.
 */
package com.draritec.drawtogether.client.key;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

@SuppressWarnings("unused")
public class KeyBindings {
    public static final String KEY_CATEGORY = "key.category.drawtogether";

    public static String getKeyDisplayName(KeyMapping keyMapping) {
        // Reads the key currently bound, so a player rebinding it changes the text returned.
        return keyMapping.getKey().getDisplayName().getString();
    }
    // 获取本地化 key.drawtogether.xxx
    private static String key(String keyName) {
        // Quick drawing, for example, gets the translation key "key.drawtogether.quick_drawing".
        return "key.drawtogether." + keyName;
    }

    public static final KeyMapping QUICK_DRAWING = new KeyMapping(key("quick_drawing"), KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, InputConstants.KEY_B, KEY_CATEGORY);

}
