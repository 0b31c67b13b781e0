// Stand-in for the game's interface net.minecraft.commands.CommandBuildContext (Minecraft 1.21.1).
package net.minecraft.commands;

public interface CommandBuildContext {
}
