/*
 * Declares the mod's items through one deferred register and puts them in a creative tab. The
 * static fields are filled by registerItem when the class loads, but the item objects only exist
 * once register has attached ITEMS to the mod event bus and registration has run. addCreative then
 * walks the same register, so any item added through registerItem appears in the tab on its own.
 * The enchantment helpers build preset item stacks for a tab; nothing in this class calls them.
 */
package com.draritec.drawtogether.all;

import com.draritec.drawtogether.item.DrawingBoardItem;
import com.draritec.drawtogether.item.DrawingKeepBoard;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Every item in this class is registered under the "drawtogether" namespace, so the board's id
     * is drawtogether:drawing_board.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("drawtogether");

    /**
     * With durability 512 and stack size 1 this takes the else branch, giving a single-stack item
     * that can take 512 damage.
     */
    public static final Supplier<Item> DRAWING_BOARD = registerItem("drawing_board", DrawingBoardItem::new, 512, 1);
    /**
     * Durability 0 skips the durability call, so this item only gets a stack size of 1.
     */
    public static final Supplier<Item> KEEP_BOARD = registerItem("saved_painting", DrawingKeepBoard::new, 0, 1);

    /**
     * Durability is applied only when maxStackSize is 1 or less; a stackable item ignores the
     * durability argument. In the else branch, a durability of 0 or less leaves the item without
     * one.
     */
    private static <I extends Item> Supplier<Item> registerItem(String name, Function<Item.Properties, ? extends I> func, int durability, int maxStackSize) {
        if (maxStackSize > 1)
            return ITEMS.registerItem(name, func, new Item.Properties().stacksTo(maxStackSize));
        else {
            Item.Properties properties = new Item.Properties().stacksTo(maxStackSize);
            if (durability > 0)
                properties=properties.durability(durability);
            return ITEMS.registerItem(name, func, properties);
        }
    }

    /**
     * The exclusion array is empty, so every registered entry that is not a BlockItem is added to
     * the tab.
     */
    public static void addCreative(CreativeModeTab.Output output, CreativeModeTab.ItemDisplayParameters parameters) {
        // Items to exclude from the creative tab
        Item[] excludes = {};
        List<Item> excludeList = Arrays.asList(excludes);

        // Calling get on each holder needs registration to have finished, so this can only run
        // when the tab is being filled, never during class loading.
        List<? extends Item> items = ITEMS.getEntries().stream().map(DeferredHolder::get).toList();

        for (Item item : items) {
            if (!(item instanceof BlockItem)) {
                if (!excludeList.contains(item)) {
                    output.accept(item);
                }
            }
        }
    }

    // 附魔物品
    @SuppressWarnings("unused")
    private static ItemStack enchantmentItem(Item item, CreativeModeTab.Output output, HolderLookup.RegistryLookup<Enchantment> holderLookup,
                                             String customName, ResourceKey<Enchantment> enchantment, int enchantLevel) {
        // An empty customName keeps the item's default name.
        ItemStack itemStack = new ItemStack(item);
        if (!customName.isEmpty())
            itemStack.set(DataComponents.ITEM_NAME, Component.literal(customName));
        // If the key is not in the lookup, the stack is still sent to output and returned, just
        // without the enchantment.
        holderLookup
                .get(enchantment)
                .ifPresent(enchantmentRef -> itemStack.enchant(enchantmentRef, enchantLevel));
        output.accept(itemStack);
        return itemStack;
    }

    //noinspection unused
    private static void addEnchantmentToItem(HolderLookup.RegistryLookup<Enchantment> holderLookup, ItemStack itemStack,
                                             ResourceKey<Enchantment> enchantment, int enchantLevel) {
        // Same lookup-and-enchant step as enchantmentItem, but it changes the given stack in place
        // and does not add it to a tab.
        holderLookup
                .get(enchantment)
                .ifPresent(enchantmentRef -> itemStack.enchant(enchantmentRef, enchantLevel));
    }

    /**
     * Must be called with the mod event bus during mod setup, before any of the suppliers above
     * are read.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
