/*
 * Datagen provider that writes Chinese names for the creative tab, the key category, the
 * quick-drawing key and the two mod items, under the locale that its caller passes in. The private
 * helpers build translation keys for advancements, villagers, containers, enchantments and biomes.
 */
package com.draritec.drawtogether.datagen;

import com.draritec.drawtogether.all.ModItems;
import com.draritec.drawtogether.client.key.KeyBindings;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class ModChineseLanguageProvider extends LanguageProvider {

    public ModChineseLanguageProvider(PackOutput output, String modid, String locale) {
        super(output, modid, locale);
    }

    @Override
    protected void addTranslations() {
        add("create_tab.drawtogether.custom", "一起画画");
        add("key.category.drawtogether", "一起画画 快捷键");
        // The key's name is read from the registered mapping, so the entry always matches its
        // translation key.
        add(KeyBindings.QUICK_DRAWING.getName(), "打开画画界面");

        // Adding by Item uses that item's description id as the key.
        add(ModItems.DRAWING_BOARD.get(), "一个画板");
        add(ModItems.KEEP_BOARD.get(), "一幅保存的画布");

    }

    /**
     * For id "first" this writes advancements.drawtogether.first.title and
     * advancements.drawtogether.first.desc.
     */
    private void addAdvancement(String id, String title, String desc) {
        add("advancements.drawtogether." + id + ".title", title);
        add("advancements.drawtogether." + id + ".desc", desc);
    }

    private void addVillager(VillagerProfession profession, String trans) {
        // The key uses the profession's name(), for example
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
        // toLanguageKey puts the type first and joins with dots, so biome drawtogether:lake
        // becomes biome.drawtogether.lake.
        add(resourceKey.location().toLanguageKey(type), trans);
    }
}
