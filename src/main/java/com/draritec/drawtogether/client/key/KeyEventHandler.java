/*
 * Client listener on the default event bus that turns quick-drawing key presses into a
 * "quickDrawing" packet sent to the server.
 */
package com.draritec.drawtogether.client.key;

import com.draritec.drawtogether.network.SimplePacketData;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;

@EventBusSubscriber(modid = "drawtogether", value = Dist.CLIENT)
public class KeyEventHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // 快速画画
        if (KeyBindings.QUICK_DRAWING.consumeClick()) {
            // consumeClick uses up one queued press, so each press sends one packet.
            new SimplePacketData("quickDrawing", 0).server();
        }
    }
}
