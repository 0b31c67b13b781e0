/*
 * Datagen provider that writes English names for the creative tab, the key category, the
 * quick-drawing key and the two mod items, using the same keys as the Chinese provider so both
 * locales resolve alike. The private helpers format keys for advancements, villagers, containers,
 * enchantments and biomes.
 */
package com.draritec.drawtogether.datagen;

import com.draritec.drawtogether.all.ModItems;
import com.draritec.drawtogether.client.key.KeyBindings;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class ModEnglishLanguageProvider extends LanguageProvider {

    public ModEnglishLanguageProvider(PackOutput output, String modid, String locale) {
        super(output, modid, locale);
    }

    @Override
    protected void addTranslations() {

        // basic
        add("create_tab.drawtogether.custom", "DrawTogether-Items");
        // These keys must match the Chinese provider's keys exactly, or one locale shows the raw
        // key.
        add("key.category.drawtogether", "DrawTogether-Shortcuts");
        // Taking the name from KeyBindings keeps this entry tied to the actual mapping.
        add(KeyBindings.QUICK_DRAWING.getName(), "Start Drawing");

        // Item entries are keyed by each item's description id.
        add(ModItems.DRAWING_BOARD.get(), "Drawing Board");
        add(ModItems.KEEP_BOARD.get(), "Saved Painting");

    }

    private void addAdvancement(String id, String title, String desc) {
        // Writes a title key and a desc key under advancements.drawtogether.<id>.
        add("advancements.drawtogether." + id + ".title", title);
        add("advancements.drawtogether." + id + ".desc", desc);
    }

    private void addVillager(VillagerProfession profession, String trans) {
        // For a profession whose name() is "painter" the key is
        // entity.minecraft.villager.drawtogether.painter.
        add("entity.minecraft.villager.drawtogether." + profession.name(), trans);
    }

    private void addContainerName(String key, String name) {
        add("drawtogether.container." + key, name);
    }

    private void addEnchantment(ResourceKey<?> resourceKey, String trans) {
        addExtra(resourceKey, "enchantment", trans);
    }

    private void addBiome(ResourceKey<?> resourceKey, String trans) {
        addExtra(resourceKey, "biome", trans);
    }

    private void addExtra(ResourceKey<?> resourceKey, String type, String trans) {
        // The type comes first in the key, so enchantment drawtogether:swift becomes
        // enchantment.drawtogether.swift.
        add(resourceKey.location().toLanguageKey(type), trans);
    }
}
