// Stand-in for the game's class net.minecraft.world.level.ExplosionDamageCalculator (Minecraft 1.21.1).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
