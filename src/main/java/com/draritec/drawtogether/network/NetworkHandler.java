/*
 * Registers both custom payloads when NeoForge fires the payload registration event on the mod
 * bus. Each is registered as bidirectional play traffic under the drawtogether namespace.
 * DirectionalPayloadHandler routes client-bound copies to handleClient and server-bound copies to
 * handleServer. A payload must be registered here before its send helpers can be used.
 */
package com.draritec.drawtogether.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "drawtogether", bus = EventBusSubscriber.Bus.MOD)
public class NetworkHandler {
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("drawtogether");
        registrar.playBidirectional(
                SimplePacketData.TYPE,
                SimplePacketData.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        SimplePacketData.Handler::handleClient,
                        SimplePacketData.Handler::handleServer
                )
        );

        registrar.playBidirectional(
                PacketData.TYPE,
                PacketData.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        PacketData.Handler::handleClient,
                        PacketData.Handler::handleServer
                )
        );
    }
}
