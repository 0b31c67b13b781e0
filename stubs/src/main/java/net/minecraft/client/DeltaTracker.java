// Stand-in for the game's interface net.minecraft.client.DeltaTracker (Minecraft 1.21.1).
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = runsNormally -> 0.0F;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
