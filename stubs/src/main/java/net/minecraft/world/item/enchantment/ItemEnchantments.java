// Stand-in for the game's class net.minecraft.world.item.enchantment.ItemEnchantments (Minecraft 1.21.1).
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

import net.minecraft.core.Holder;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());

    private final Object2IntMap<Holder<Enchantment>> enchantments;

    public ItemEnchantments(Object2IntMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
        return enchantments.object2IntEntrySet();
    }

    /** A copy with the enchantment raised to the level, as the game's Mutable.upgrade does. */
    public ItemEnchantments upgrade(Holder<Enchantment> enchantment, int level) {
        Object2IntMap<Holder<Enchantment>> copy = new Object2IntLinkedOpenHashMap<>(enchantments);
        // Unlike the game, levels are not capped at 255, and levels at or below 0 are stored.
        copy.put(enchantment, Math.max(level, copy.getInt(enchantment)));
        return new ItemEnchantments(copy);
    }
}
