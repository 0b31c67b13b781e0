// Stand-in for the game's record net.minecraft.world.entity.npc.VillagerProfession (Minecraft 1.21.1).
package net.minecraft.world.entity.npc;

public record VillagerProfession(String name) {
}
