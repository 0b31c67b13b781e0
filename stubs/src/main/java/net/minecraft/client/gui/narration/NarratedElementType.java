// Stand-in for the game's enum net.minecraft.client.gui.narration.NarratedElementType (Minecraft 1.21.1).
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
    TITLE, POSITION, HINT, USAGE
}
