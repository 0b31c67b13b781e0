/*
 * Generates item model files for every item registered in ModItems. Items in the block or exclude
 * lists are skipped. Tiered tools and items in the handheld list get a handheld model, and all
 * other items get a flat basic model. makeWithProgress adds numbered variant models to an item,
 * each selected by an override on a mod predicate value.
 */
package com.draritec.drawtogether.datagen;

import com.draritec.drawtogether.all.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TieredItem;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, existingFileHelper);
    }

    @Override
    protected void registerModels() {

        // Resolving every deferred holder requires the items to be registered before data
        // generation runs.
        List<? extends Item> items = ModItems.ITEMS.getEntries().stream().map(DeferredHolder::get).toList();

        // This list and the two below start empty, so every item is currently sorted by the
        // TieredItem check alone.
        List<Item> excludeList = Arrays.asList();

        List<Item> moreHandheldItems = Arrays.asList();

        List<Item> blockItems = new ArrayList<>();

        for (Item item : items) {
            if (blockItems.contains(item) || excludeList.contains(item))
                continue;
            // TieredItem covers tools such as swords and pickaxes, which use the handheld parent
            // so that they render held like tools.
            if (moreHandheldItems.contains(item) || item instanceof TieredItem) {
                handheldItem(item);
            } else {
                basicItem(item);
            }
        }
    }

    public ModelFile getItemModel(String itemName) {
        // An unchecked reference skips the existence check, which matters because the variant
        // models are written in the same run and are not yet on disk.
        return new ModelFile.UncheckedModelFile(
                ResourceLocation.fromNamespaceAndPath("drawtogether", "item/" + itemName)
        );
    }

    public ResourceLocation getResourceLocation(Item item) {
        // requireNonNull makes a null key fail at once with an exception instead of later in model
        // output.
        return Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item));
    }

    // One model per progress step, each chosen by an override on the attr predicate value
    public ItemModelBuilder makeWithProgress(ItemModelBuilder builder, Item item, String attr, int count) {
        ResourceLocation attrPredicate = ResourceLocation.fromNamespaceAndPath(
                "drawtogether", attr);

        String name = getItemName(item);

        // For item "drawing_board", attr "progress" and count 3, this makes models
        // drawing_board_progress_1 to _3.
        String attrModelName = name + "_" + attr + "_";
        for (int i = 1; i <= count; i++) {
            basicItem(ResourceLocation.fromNamespaceAndPath("drawtogether", attrModelName + i));
        }

        ItemModelBuilder result = null;
        for (int i = 1; i <= count; i++) {
            // Each step adds an override that maps predicate drawtogether:progress value i to
            // model i, for example value 2 to drawing_board_progress_2.
            result = builder.override().predicate(attrPredicate, i).model(getItemModel(attrModelName + i)).end();
        }
        // When count is zero or less, no override is added and the original builder is returned.
        return result != null ? result : builder;
    }

    public ItemModelBuilder makeWithProgress(Item item, String attr, int count) {
        // basicItem first writes the item's own flat model and returns its builder, which the
        // overrides are attached to.
        return makeWithProgress(basicItem(item), item, attr, count);
    }

    private String getItemName(Item item) {
        // Only the path is kept, so all names built from it assume the drawtogether namespace.
        return BuiltInRegistries.ITEM.getKey(item).getPath();
    }

}
