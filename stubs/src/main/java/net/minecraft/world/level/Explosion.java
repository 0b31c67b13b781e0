// Stand-in for the game's class net.minecraft.world.level.Explosion (Minecraft 1.21.1).
package net.minecraft.world.level;

public class Explosion {
}
