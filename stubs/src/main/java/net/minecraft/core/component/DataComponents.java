// Stand-in for the game's class net.minecraft.core.component.DataComponents (Minecraft 1.21.1): the
// components the mod reads and writes.
package net.minecraft.core.component;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
    public static final DataComponentType<Component> ITEM_NAME = register("item_name");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");

    private static <T> DataComponentType<T> register(String name) {
        // Types here carry no codecs, unlike the game's, which save and sync these three
        // components.
        DataComponentType<T> type = DataComponentType.<T>builder().build();
        ((MappedRegistry<DataComponentType<?>>) BuiltInRegistries.DATA_COMPONENT_TYPE).register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
