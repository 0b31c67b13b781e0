// Stand-in for the game's class net.minecraft.sounds.SoundEvents (Minecraft 1.21.1): the sounds the mod
// plays, under the game's ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent BELL_BLOCK = register("block.bell.use");
    public static final SoundEvent WOODEN_DOOR_OPEN = register("block.wooden_door.open");

    private static SoundEvent register(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
