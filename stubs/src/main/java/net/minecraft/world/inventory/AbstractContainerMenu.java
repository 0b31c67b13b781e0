// Stand-in for the game's class net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.21.1):
// only the stack carried on the cursor.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private ItemStack carried = ItemStack.EMPTY;

    public ItemStack getCarried() {
        return carried;
    }
}
