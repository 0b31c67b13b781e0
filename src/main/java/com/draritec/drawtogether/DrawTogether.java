/*
 * Loads the drawtogether mod. Its constructor attaches the item, data component and creative tab
 * registers to the mod event bus, then listens for data generation. The tab's icon and display
 * items are suppliers, so ModItems is read only when the game asks for them, not when this class
 * loads. On a data run, gatherData adds English and Chinese language files and item models, each
 * only when client assets are requested.
 */
package com.draritec.drawtogether;

import com.draritec.drawtogether.all.ModDataComponents;
import com.draritec.drawtogether.all.ModItems;
import com.draritec.drawtogether.datagen.ModChineseLanguageProvider;
import com.draritec.drawtogether.datagen.ModEnglishLanguageProvider;
import com.draritec.drawtogether.datagen.ModItemModelProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("drawtogether")
public class DrawTogether {
    public static final Minecraft MC = Minecraft.getInstance();

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "drawtogether");
    /**
     * The tab's title is the translation key create_tab.drawtogether.custom, so the generated
     * language files must define it; StartupTest expects it to read DrawTogether-Items in English
     * and 一起画画 in Chinese.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CUSTOM_TAB = CREATIVE_MODE_TABS.register("custom", () -> CreativeModeTab.builder()
            .title(Component.translatable("create_tab.drawtogether.custom"))
            .icon(() -> new ItemStack(ModItems.DRAWING_BOARD.get()))
            .displayItems((parameters, output) -> ModItems.addCreative(output, parameters))
            .build());

    /**
     * NeoForge passes in the mod's own event bus. Each DeferredRegister must be attached to it
     * here, before the registry events fire, or none of its entries get registered.
     */
    public DrawTogether(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        ModDataComponents.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // GatherDataEvent is posted on the mod bus only during a data run, so this listener does
        // nothing in a normal game.
        modEventBus.addListener(GatherDataEvent.class, DrawTogether::gatherData);
    }

    private static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // includeClient() gates every provider, so these language and model files are written only
        // when client data is requested.
        generator.addProvider(event.includeClient(), new ModEnglishLanguageProvider(output, "drawtogether", "en_us"));
        generator.addProvider(event.includeClient(), new ModChineseLanguageProvider(output, "drawtogether", "zh_cn"));
        // The existing file helper lets the model provider check that the textures a model names
        // are present.
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, "drawtogether", event.getExistingFileHelper()));
    }
}
