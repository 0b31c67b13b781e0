// Stand-in for the game's class net.minecraft.world.damagesource.DamageSource (Minecraft 1.21.1).
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String msgId;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }
}
