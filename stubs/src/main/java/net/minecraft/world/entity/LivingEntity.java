// Stand-in for the game's class net.minecraft.world.entity.LivingEntity (Minecraft 1.21.1).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) {
        super(level);
    }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    /** No item of the stand-in is armour, so every stack goes in the main hand. */
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        return EquipmentSlot.MAINHAND;
    }

    public void onItemPickup(ItemEntity itemEntity) {
    }

    public void take(Entity entity, int amount) {
    }

    /** The stand-in world has no blocks, so only another world blocks the sight. */
    public boolean hasLineOfSight(Entity entity) {
        return entity.level() == level();
    }
}
