// Stand-in for the game's class com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.21.1): OpenGL
// state. The stand-in draws with AWT, which always blends and has no depth test, so these do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableDepthTest() {
    }
}
