// Stand-in for the game's class net.minecraft.world.item.BlockItem (Minecraft 1.21.1).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
    }
}
