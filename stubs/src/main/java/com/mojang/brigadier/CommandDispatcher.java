// Stand-in for Mojang's brigadier class com.mojang.brigadier.CommandDispatcher: a node's literal
// children are tried first, then its argument children in the order they were added, and the first
// that parses the whole input to a node with a command wins.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(root, new StringReader(input), arguments);
        if (command == null) {
            // This stub uses one message for every failure, where brigadier throws "Unknown
            // command" or "Incorrect argument for command" instead.
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    @Nullable
    private Command<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> arguments) {
        if (!reader.canRead()) {
            return node.getCommand();
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                return null;
            }
            reader.skip();
        }
        int start = reader.getCursor();
        List<CommandNode<S>> children = new ArrayList<>(node.getChildren());
        // When a literal matches but its branch fails, this stub goes on to the argument children,
        // whereas brigadier tries only the matching literal.
        children.sort(Comparator.comparing(child -> child.getType() != null));
        for (CommandNode<S> child : children) {
            reader.setCursor(start);
            Map<String, Object> childArguments = new HashMap<>(arguments);
            try {
                if (child.getType() == null) {
                    String word = reader.getRemaining().split(" ", -1)[0];
                    if (!word.equals(child.getName())) {
                        continue;
                    }
                    reader.setCursor(start + word.length());
                } else {
                    childArguments.put(child.getName(), child.getType().parse(reader));
                }
            } catch (CommandSyntaxException e) {
                continue;
            }
            Command<S> command = parse(child, reader, childArguments);
            if (command != null) {
                arguments.putAll(childArguments);
                return command;
            }
        }
        return null;
    }
}
