/*
 * Client-only listener on the mod bus that adds the mod's HUD layer and its key mapping. Both run
 * during client registration events, before play starts.
 */
package com.draritec.drawtogether.all;

import com.draritec.drawtogether.client.hud.PlayerStateLayer;
import com.draritec.drawtogether.client.key.KeyBindings;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModSetup {

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiLayersEvent event) {
        // Registered above all other layers, so the drawing-player list is drawn over the vanilla
        // HUD.
        event.registerAboveAll(ResourceLocation.fromNamespaceAndPath("drawtogether", "display_player_sate"), new PlayerStateLayer());
    }

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        // Without this the mapping does not show in the controls screen and consumeClick never
        // fires.
        event.register(KeyBindings.QUICK_DRAWING);
    }
}
