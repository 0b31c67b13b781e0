// Stand-in for the game's class net.minecraft.world.entity.Entity (Minecraft 1.21.1).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float xRot;
    private float yRot;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double getEyeY() {
        return y + getEyeHeight();
    }

    /**
     * Always 0, unlike the game's eye height, which depends on the entity.
     */
    protected float getEyeHeight() {
        return 0.0F;
    }

    public void moveTo(Vec3 pos) {
        x = pos.x;
        y = pos.y;
        z = pos.z;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public Component getName() {
        return Component.literal(getClass().getSimpleName());
    }

    public Component getDisplayName() {
        return getName();
    }

    public void sendSystemMessage(Component message) {
    }

    /** Heard on this client when the entity is in the client's world. */
    public void playSound(SoundEvent sound) {
        if (level.isClientSide()) {
            Main.print("[sound] " + sound.getLocation());
        }
    }

    /**
     * One fixed 0.6 by 1.8 box for every entity, where the game sizes it by entity type.
     */
    public AABB getBoundingBox() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /** The direction the entity faces, from its pitch and yaw. */
    public Vec3 getViewVector(float partialTicks) {
        // partialTicks is ignored, and nothing here changes xRot or yRot, so this gives (0, 0, 1).
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide()) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(level, x, y, z, stack);
        itemEntity.setDefaultPickUpDelay();
        level.addFreshEntity(itemEntity);
        return itemEntity;
    }

    public void discard() {
        level.getAllEntities().remove(this);
    }

    @Nullable
    public MinecraftServer getServer() {
        return level.getServer();
    }
}
