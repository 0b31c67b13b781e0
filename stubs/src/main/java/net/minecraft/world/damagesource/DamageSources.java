// Stand-in for the game's class net.minecraft.world.damagesource.DamageSources (Minecraft 1.21.1).
package net.minecraft.world.damagesource;

import net.minecraft.world.level.Explosion;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    public DamageSource explosion(@Nullable Explosion explosion) {
        return new DamageSource("explosion");
    }
}
