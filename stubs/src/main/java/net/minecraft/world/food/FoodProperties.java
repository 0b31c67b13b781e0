// Stand-in for the game's record net.minecraft.world.food.FoodProperties (Minecraft 1.21.1).
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
}
