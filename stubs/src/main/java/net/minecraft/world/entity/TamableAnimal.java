// Stand-in for the game's class net.minecraft.world.entity.TamableAnimal (Minecraft 1.21.1).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends LivingEntity {
    private boolean tame;

    protected TamableAnimal(Level level) {
        super(level);
    }

    /**
     * Always false: nothing here sets tame.
     */
    public boolean isTame() {
        return tame;
    }
}
