// Stand-in for the game's interface net.minecraft.core.Holder (Minecraft 1.21.1), with NeoForge's
// getKey().
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.Nullable;

public interface Holder<T> {
    T value();

    @Nullable
    ResourceKey<T> getKey();

    /**
     * Gets key and value at construction; the game's Reference binds them after it is created.
     */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public ResourceKey<T> getKey() {
            return key;
        }
    }
}
