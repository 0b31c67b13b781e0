// Stand-in for the game's record net.minecraft.world.item.enchantment.Enchantment (Minecraft 1.21.1):
// the stand-in loads no enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description) {
}
