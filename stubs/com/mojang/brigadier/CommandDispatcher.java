// Stand-in for Brigadier's CommandDispatcher: keeps the command trees and runs a typed command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    // Walks the trees word by word and runs the command where the input ends
    public int execute(String input, S source) {
        Map<String, String> words = new HashMap<>();
        List<LiteralArgumentBuilder<S>> nodes = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = nodes.stream().filter(n -> n.argument || n.name.equals(word)).findFirst().orElse(null);
            if (node == null) break;
            if (node.argument) words.put(node.name, word);
            nodes = node.children;
        }
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: /" + input);
        return node.command.applyAsInt(new CommandContext<>(source, words));
    }
}
