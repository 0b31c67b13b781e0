// Stand-in for NeoForge's record net.neoforged.neoforge.network.handling.DirectionalPayloadHandler (21.1).
package net.neoforged.neoforge.network.handling;

public record DirectionalPayloadHandler<T>(IPayloadHandler<T> clientSide, IPayloadHandler<T> serverSide) implements IPayloadHandler<T> {
    @Override
    public void handle(T payload, IPayloadContext context) {
        (context.flow().isClientbound() ? clientSide : serverSide).handle(payload, context);
    }
}
