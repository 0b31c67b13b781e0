// Stand-in for the game's class net.minecraft.world.item.ItemCooldowns (Minecraft 1.21.1): the ticks
// each item still waits.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }
}
