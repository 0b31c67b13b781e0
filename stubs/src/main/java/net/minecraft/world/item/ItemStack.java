// Stand-in for the game's class net.minecraft.world.item.ItemStack (Minecraft 1.21.1), with NeoForge's
// Supplier forms of get, set and has. A stack keeps its data components in a map.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    /** Carries the empty stack; the stand-in's network carries no item data, so any other throws. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        if (!stack.isEmpty()) {
            throw new UnsupportedOperationException("The stand-in network carries only empty item stacks");
        }
        ByteBufCodecs.VAR_INT.encode(buf, 0);
    }, buf -> {
        if (ByteBufCodecs.VAR_INT.decode(buf) != 0) {
            throw new UnsupportedOperationException("The stand-in network carries only empty item stacks");
        }
        return EMPTY;
    });

    @Nullable
    private final Item item;
    private int count;
    /**
     * Damage is kept in this field rather than in the DAMAGE component as in the game, so get and
     * has never see it.
     */
    private int damage;
    /**
     * Holds only components set on this stack; the game's get, has and getComponents also see the
     * item's default components, which this stub lacks.
     */
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item != null ? item.asItem() : null;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    /**
     * On an empty stack this gives null, or the item left after the count drops to 0, where the
     * game gives air.
     */
    public Item getItem() {
        return item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxStackSize() {
        return isEmpty() ? 64 : item.maxStackSize;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    /** The stand-in loads no tags, so no stack is in one. */
    public boolean is(TagKey<Item> tag) {
        return false;
    }

    public Map<DataComponentType<?>, Object> getComponents() {
        return Collections.unmodifiableMap(components);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    @Nullable
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return get(type.get());
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @Nullable
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) {
        return set(type.get(), value);
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    public boolean has(Supplier<? extends DataComponentType<?>> type) {
        return has(type.get());
    }

    public Component getHoverName() {
        Component customName = get(DataComponents.CUSTOM_NAME);
        if (customName != null) {
            return customName;
        }
        Component itemName = get(DataComponents.ITEM_NAME);
        return itemName != null ? itemName : item.getName(this);
    }

    public Component getDisplayName() {
        return Component.literal("[").append(getHoverName()).append(Component.literal("]"));
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        set(DataComponents.ENCHANTMENTS, getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).upgrade(enchantment, level));
    }

    /** Wears a damageable stack by the amount; at its durability it breaks and is used up. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isEmpty() && item.maxDamage > 0) {
            damage += amount;
            if (damage >= item.maxDamage) {
                count--;
                damage = 0;
            }
        }
    }

    public boolean canEquip(EquipmentSlot slot, LivingEntity entity) {
        return entity.getEquipmentSlotForItem(this) == slot;
    }

    /** No item of the stand-in is food. */
    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return null;
    }

    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        return stack.item == other.item && (stack.isEmpty() && other.isEmpty() || Objects.equals(stack.components, other.components));
    }
}
