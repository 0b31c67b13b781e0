// Stand-in for the game's interface net.minecraft.client.gui.narration.NarrationElementOutput
// (Minecraft 1.21.1).
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void add(NarratedElementType type, Component contents);
}
