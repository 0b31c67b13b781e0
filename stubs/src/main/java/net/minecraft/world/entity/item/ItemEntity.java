// Stand-in for the game's class net.minecraft.world.entity.item.ItemEntity (Minecraft 1.21.1): a stack
// lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int pickupDelay;

    /**
     * Unlike the game's constructor, this gives the item no random motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        moveTo(new Vec3(x, y, z));
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setDefaultPickUpDelay() {
        pickupDelay = 10;
    }
}
