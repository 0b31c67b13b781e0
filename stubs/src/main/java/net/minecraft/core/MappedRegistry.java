// Stand-in for the game's class net.minecraft.core.MappedRegistry (Minecraft 1.21.1): names and values
// in registration order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Here a bare name is taken and a late entry is never refused. The game's registry takes a
     * ResourceKey and throws once it is frozen.
     */
    public void register(ResourceLocation name, T value) {
        if (byName.putIfAbsent(name, value) != null) {
            throw new IllegalStateException("Adding duplicate key '" + name + "' to registry " + key.location());
        }
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    @Nullable
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : byName.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    @Nullable
    public T get(@Nullable ResourceLocation name) {
        return byName.get(name);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byName.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return byName.values().iterator();
    }
}
