// Stand-in for NeoForge's class net.neoforged.neoforge.client.model.generators.ItemModelProvider (21.1):
// writes assets/MODID/models/item/NAME.json for each model built.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public ItemModelBuilder getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path);
        // The builder's location always gets the item/ prefix here, and the file lands under
        // models/item/; NeoForge leaves a path that already has a slash as it is and writes it
        // under models/.
        return generatedModels.computeIfAbsent(location, key -> new ItemModelBuilder(ResourceLocation.fromNamespaceAndPath(key.getNamespace(), "item/" + key.getPath())));
    }

    public ItemModelBuilder basicItem(Item item) {
        return basicItem(Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item)));
    }

    public ItemModelBuilder basicItem(ResourceLocation item) {
        return flatItem(item, "item/generated");
    }

    public ItemModelBuilder handheldItem(Item item) {
        return flatItem(Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item)), "item/handheld");
    }

    private ItemModelBuilder flatItem(ResourceLocation item, String parent) {
        return getBuilder(item.toString())
                .parent(new ModelFile.UncheckedModelFile(parent))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(item.getNamespace(), "item/" + item.getPath()));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        return CompletableFuture.allOf(generatedModels.entrySet().stream().map(entry -> DataProvider.saveStable(cache, entry.getValue().toJson(),
                output.getOutputFolder().resolve("assets/" + entry.getKey().getNamespace() + "/models/item/" + entry.getKey().getPath() + ".json")))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Item Models: " + modid;
    }
}
