// Stand-in for Mojang's brigadier class com.mojang.brigadier.exceptions.DynamicCommandExceptionType: a
// command error whose message names the value that was given.
package com.mojang.brigadier.exceptions;

import java.util.function.Function;

public class DynamicCommandExceptionType {
    private final Function<Object, String> message;

    public DynamicCommandExceptionType(Function<Object, String> message) {
        this.message = message;
    }

    public CommandSyntaxException create(Object value) {
        return new CommandSyntaxException(message.apply(value));
    }
}
