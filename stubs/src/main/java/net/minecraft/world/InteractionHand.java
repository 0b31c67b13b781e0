// Stand-in for the game's enum net.minecraft.world.InteractionHand (Minecraft 1.21.1).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
