// Stand-in for the game's class net.minecraft.world.level.block.Block (Minecraft 1.21.1): the stand-in
// world has no blocks, so nothing registers one.
package net.minecraft.world.level.block;

public class Block {
}
