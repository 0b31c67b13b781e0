// Stand-in for the game's class net.minecraft.commands.arguments.ColorArgument (Minecraft 1.21.1): a
// colour name of ChatFormatting.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;

public class ColorArgument implements ArgumentType<ChatFormatting> {
    public static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType(value -> "Unknown color '" + value + "'");

    public static ColorArgument color() {
        return new ColorArgument();
    }

    public static ChatFormatting getColor(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ChatFormatting.class);
    }

    @Override
    public ChatFormatting parse(StringReader reader) throws CommandSyntaxException {
        String name = reader.readUnquotedString();
        ChatFormatting formatting = ChatFormatting.getByName(name);
        // Here "reset" is rejected, because it is not a colour. The game's ColorArgument accepts
        // any formatting that is not a style format, so it accepts reset.
        if (formatting == null || !formatting.isColor()) {
            throw ERROR_INVALID_VALUE.create(name);
        }
        return formatting;
    }
}
