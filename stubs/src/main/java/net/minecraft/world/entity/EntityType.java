// Stand-in for the game's class net.minecraft.world.entity.EntityType (Minecraft 1.21.1).
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game's, the factory receives no EntityType.
 */
public class EntityType<T extends Entity> {
    private final Function<Level, T> factory;

    public EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    @Nullable
    public T create(Level level) {
        return factory.apply(level);
    }
}
