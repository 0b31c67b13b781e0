// Stand-in for the game's interface net.minecraft.world.Container (Minecraft 1.21.1).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);
}
