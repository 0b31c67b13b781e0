// Stand-in for the game's enum net.minecraft.world.InteractionResult (Minecraft 1.21.1).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
