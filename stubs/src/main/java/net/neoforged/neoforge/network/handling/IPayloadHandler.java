// Stand-in for NeoForge's interface net.neoforged.neoforge.network.handling.IPayloadHandler (21.1).
package net.neoforged.neoforge.network.handling;

@FunctionalInterface
public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
