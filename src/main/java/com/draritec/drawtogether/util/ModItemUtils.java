/*
 * Item and inventory helpers: names and translation keys, cooldowns, dropping stacks into the
 * world, searching containers and a player's stacks, durability damage, and merging stacks into
 * equipment slots. tryPickupToEquipmentSlot ties several together: canStackToEquipmentSlot gates
 * it, tryStackToEquipmentSlot merges and returns what did not fit, and the item entity is then
 * shrunk or discarded to match. The merging methods change the stacks passed in rather than
 * working on copies.
 */
package com.draritec.drawtogether.util;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.function.Predicate;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class ModItemUtils {
    public static String getName(ItemLike item) {
        // A one-item stack is built so that the stack-sensitive name lookup can be used.
        return item.asItem().getName(new ItemStack(item)).getString();
    }

    public static String getName(ItemStack itemStack) {
        return itemStack.getItem().getName(itemStack).getString();
    }

    public static String getRegisterName(ItemStack itemStack) {
        //从显示名称的文本结构中提取翻译键，失败时返回异常信息
        String flag = "key='";
        // Reads the toString form of the display component: it cuts from the first "siblings",
        // then takes the text between the next key=' and the following quote. If "siblings" or the
        // closing quote is missing, indexOf returns -1 and substring throws, so the exception
        // message is returned in place of a key.
        String display = itemStack.getDisplayName().toString();
        try {
            display = display.substring(display.indexOf("siblings"));
            display = display.substring(display.indexOf(flag) + flag.length());
            display = display.substring(0, display.indexOf("'"));
        } catch (Exception ex) {
            display = ex.getMessage();
        }
        return display;
    }

    public static String getDescriptionId(Item item){
        // Produces keys of the form item.namespace.path from the registry id, for example
        // item.minecraft.stick.
        return Util.makeDescriptionId("item", BuiltInRegistries.ITEM.getKey(item));
    }
    public static String getDescriptionId(Block block){
        return Util.makeDescriptionId("block", BuiltInRegistries.BLOCK.getKey(block));
    }


    public static void cooldown(Player player, Item item, int cooldown){
        // The cooldown is counted in ticks and is tied to the item type, so every stack of that
        // item is blocked.
        player.getCooldowns().addCooldown(item, cooldown);
    }
    public static void cooldown(Player player, ItemStack item, int cooldown){
        cooldown(player, item.getItem(), cooldown);
    }

    public static void spawnEntityItem(Entity entity, ItemStack itemStack){
        entity.spawnAtLocation(itemStack);
    }

    public static void spawnEntityItem(Level level, double x, double y, double z, ItemStack pStack) {
        // Only the server creates the entity, so on the client the call does nothing;
        // setDefaultPickUpDelay stops the drop from being picked up at once.
        if (!level.isClientSide){
            ItemEntity itementity = new ItemEntity(level, x, y, z, pStack);
            itementity.setDefaultPickUpDelay();
            level.addFreshEntity(itementity);
        }
    }

    @NotNull
    public static ItemStack findItemFromInventory(Container container, ItemLike item) {
        for (int i = 0; i < container.getContainerSize(); ++i) {
            ItemStack checkStack = container.getItem(i);
            // Slots are scanned in order and the first matching stack is returned; with no match
            // the result is ItemStack.EMPTY.
            if (!checkStack.isEmpty() && checkStack.is(item.asItem())) {
                return checkStack;
            }
        }
        return ItemStack.EMPTY;
    }
    @NotNull
    public static ItemStack findItemFromInventory(Container container, TagKey<Item> item) {
        for (int i = 0; i < container.getContainerSize(); ++i) {
            ItemStack checkStack = container.getItem(i);
            if (!checkStack.isEmpty() && checkStack.is(item)) {
                return checkStack;
            }
        }
        return ItemStack.EMPTY;
    }
    public static void findItemFromInventory(Container container, Predicate<ItemStack> getItem){
        for (int i = 0; i < container.getContainerSize(); ++i) {
            ItemStack checkStack = container.getItem(i);
            // The predicate sees every slot in order, empty ones included, and returning true
            // stops the scan; nothing is returned, so the predicate has to collect any result
            // itself.
            if (getItem.test(checkStack)) {
                break;
            }
        }
    }
    @NotNull
    public static ItemStack findItemFromPlayer(Player player, ItemLike item) {
        Inventory inventory=player.getInventory();
        ItemStack result=findItemFromInventory(inventory,item);
        if (!result.isEmpty()){
            return result;
        }
        Item itemType=item.asItem();
        // Falls back to the stack on the cursor in the open menu and then to the offhand; the
        // predicate overload below checks these two in the opposite order.
        if (player.containerMenu.getCarried().is(itemType)){
            return player.containerMenu.getCarried();
        }else if (player.getOffhandItem().is(itemType)){
            return player.getOffhandItem();
        }
        return ItemStack.EMPTY;
    }
    public static void findItemFromPlayer(Player player, Predicate<ItemStack> getItem){
        Inventory inventory=player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); ++i) {
            ItemStack checkStack = inventory.getItem(i);
            if (getItem.test(checkStack)) {
                return;
            }
        }
        // After the inventory slots, the offhand and then the cursor stack are offered to the
        // predicate, and a true stops the search.
        if (getItem.test(player.getOffhandItem())){
            return;
        }
        getItem.test(player.containerMenu.getCarried());
    }

    public static void damageDurability(ItemStack pStack, @NotNull LivingEntity pAttacker, int damageCount) {
        EquipmentSlot equipmentslot = pAttacker.getEquipmentSlotForItem(pStack);
        // The slot where the item would be worn is used to report the break to the entity when
        // durability runs out.
        pStack.hurtAndBreak(damageCount, pAttacker, equipmentslot);
    }
    public static void damageDurability(ItemStack pStack, @NotNull LivingEntity pAttacker) {
        damageDurability(pStack,pAttacker,1);
    }


    public static boolean canStackTo(ItemStack oldStack, ItemStack newStack) {
        // An empty side always fits. Otherwise item and components must match and the old stack
        // must have room; the new stack's count is not checked, so 63 of 64 plus 10 more still
        // returns true.
        if (oldStack.isEmpty() || newStack.isEmpty()){
            return true;
        }
        if (ItemStack.isSameItemSameComponents(oldStack,newStack)){
            return oldStack.getCount()<oldStack.getMaxStackSize();
        }
        return false;
    }
    public static boolean canEquip(LivingEntity livingEntity, EquipmentSlot slot,ItemStack newStack){
        // The offhand accepts any stack, whatever canEquip says for the item.
        return newStack.canEquip(slot,livingEntity) || slot == EquipmentSlot.OFFHAND;
    }
    public static boolean canStackToEquipmentSlot(LivingEntity livingEntity, EquipmentSlot slot,ItemStack newStack) {
        if (canEquip(livingEntity,slot,newStack)){
            // Once the slot allows it, an empty stack always counts as placeable.
            if (newStack.isEmpty()){
                return true;
            }
            return canStackTo(livingEntity.getItemBySlot(slot),newStack);
        }
        return false;
    }
    /*
    尝试将物品放入装备槽位并返回剩余物品
     */
    public static ItemStack tryStackToEquipmentSlot(LivingEntity livingEntity, EquipmentSlot slot,ItemStack newStack) {
        if (newStack.isEmpty()){
            // Empty input places nothing and leaves nothing over.
            return ItemStack.EMPTY;
        }
        ItemStack slotItem=livingEntity.getItemBySlot(slot);
        if (canEquip(livingEntity,slot,newStack)){
            if (slotItem.isEmpty()){
                // The given stack itself goes into the slot, so the caller must not keep using it
                // as a separate stack.
                livingEntity.setItemSlot(slot, newStack);
                return ItemStack.EMPTY;
            }
            if (ItemStack.isSameItemSameComponents(slotItem,newStack)) {
                if (slotItem.getCount() + newStack.getCount() <= slotItem.getMaxStackSize()) {
                    slotItem.setCount(slotItem.getCount() + newStack.getCount());
                    livingEntity.setItemSlot(slot,slotItem);
                    return ItemStack.EMPTY;
                }else{
                    // Overflow example: with a max of 64, 50 in the slot and 20 offered, newStack
                    // is cut to 6, the slot is raised to 64, and the 6 are returned.
                    newStack.setCount(slotItem.getCount() + newStack.getCount() - slotItem.getMaxStackSize());
                    slotItem.setCount(slotItem.getMaxStackSize());
                    return newStack;
                }
            }
        }
        // Stacks that cannot be equipped, or that differ from the slot's item, come back
        // unchanged.
        return newStack;
    }

    public static void tryPickupToEquipmentSlot(LivingEntity livingEntity, EquipmentSlot slot, ItemEntity itemEntity) {
        ItemStack newStack = itemEntity.getItem();
        if (canStackToEquipmentSlot(livingEntity,slot,newStack)){
            // The count is read before merging because tryStackToEquipmentSlot may put newStack
            // into the slot or shrink it; count minus the remainder is the amount reported to
            // take.
            int count = newStack.getCount();
            livingEntity.onItemPickup(itemEntity);
            ItemStack remainder = tryStackToEquipmentSlot(livingEntity,slot,newStack);
            livingEntity.take(itemEntity, count - remainder.getCount());
            // A fully absorbed pickup removes the item entity; otherwise the entity keeps the
            // leftover count.
            if (remainder.isEmpty()) {
                itemEntity.discard();
            } else {
                newStack.setCount(remainder.getCount());
            }
        }
    }

    public static int getEnchantmentLevel(ItemStack itemStack, ResourceKey<Enchantment> enchantment) {
        // Missing enchantment data is read as an empty set, so the loop finds nothing and 0 is
        // returned.
        ItemEnchantments itemenchantments = itemStack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        for(Object2IntMap.Entry<Holder<Enchantment>> entry : itemenchantments.entrySet()) {
            ResourceKey<Enchantment> key = entry.getKey().getKey();
            // Holders without a registry key are skipped, and only an exact key match returns its
            // level.
            if (key != null && key.equals(enchantment)) {
                return entry.getIntValue();
            }
        }
        return 0;
    }
    public static boolean isEdible(ItemStack itemStack){
        // Food properties are requested without an entity, so the answer does not depend on who
        // would eat the item.
        return itemStack.getFoodProperties(null)!=null;
    }

}
