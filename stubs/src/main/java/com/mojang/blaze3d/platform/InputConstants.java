// Stand-in for the game's class com.mojang.blaze3d.platform.InputConstants (Minecraft 1.21.1): GLFW key
// codes, and the keys held down, which the launcher sets in place of a window.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    public static final int KEY_B = GLFW.GLFW_KEY_B;
    private static final Set<Integer> KEYS_DOWN = new HashSet<>();

    /**
     * Ignores the window, unlike the game, which asks GLFW about that window.
     */
    public static boolean isKeyDown(long window, int key) {
        return KEYS_DOWN.contains(key);
    }

    public static void setKeyDown(int key, boolean down) {
        if (down) {
            KEYS_DOWN.add(key);
        } else {
            KEYS_DOWN.remove(key);
        }
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> map = new HashMap<>();

        public Key getOrCreate(int keyCode) {
            return map.computeIfAbsent(keyCode, code -> new Key(this, code));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            // Names letter keys only; the game also names other keys, such as escape.
            boolean letter = type == Type.KEYSYM && value >= GLFW.GLFW_KEY_A && value <= GLFW.GLFW_KEY_Z;
            return "key.keyboard." + (letter ? String.valueOf((char) value).toLowerCase(Locale.ROOT) : "unknown");
        }

        public Component getDisplayName() {
            return Component.translatable(getName());
        }
    }
}
