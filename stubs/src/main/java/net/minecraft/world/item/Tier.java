// Stand-in for the game's interface net.minecraft.world.item.Tier (Minecraft 1.21.1).
package net.minecraft.world.item;

public interface Tier {
}
