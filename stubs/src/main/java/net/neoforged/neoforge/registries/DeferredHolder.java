// Stand-in for NeoForge's class net.neoforged.neoforge.registries.DeferredHolder (21.1): reads its
// value from the registry, and throws before the value is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        this.registryKey = registryKey;
        this.key = ResourceKey.create(registryKey, valueName);
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return new DeferredHolder<>(registryKey, valueName);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the value up on every call, while NeoForge binds the holder once and reuses it;
        // both throw while unregistered.
        R value = BuiltInRegistries.byKey(registryKey).get(key.location());
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return (T) value;
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public ResourceKey<R> getKey() {
        return key;
    }

    public ResourceLocation getId() {
        return key.location();
    }
}
