// Stand-in for Mojang's brigadier class com.mojang.brigadier.tree.CommandNode: a literal word, or an
// argument when it has a type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CommandNode<S> {
    private final String name;
    @Nullable private final ArgumentType<?> type;
    @Nullable private final Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, @Nullable ArgumentType<?> type, @Nullable Command<S> command) {
        this.name = name;
        this.type = type;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public ArgumentType<?> getType() {
        return type;
    }

    @Nullable
    public Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    /**
     * Keeps children with the same name as separate entries; brigadier merges the new node's
     * command and children into the existing child.
     */
    public void addChild(CommandNode<S> node) {
        children.add(node);
    }
}
