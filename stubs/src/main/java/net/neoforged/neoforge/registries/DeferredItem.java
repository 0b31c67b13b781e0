// Stand-in for NeoForge's class net.neoforged.neoforge.registries.DeferredItem (21.1).
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
    protected DeferredItem(ResourceLocation valueName) {
        super(Registries.ITEM, valueName);
    }

    @Override
    public Item asItem() {
        return get();
    }
}
