// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("", false);

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    // Walks the tree word by word and runs the command where the input ends
    public int execute(String input, S source) {
        // Brigadier throws a checked CommandSyntaxException instead.
        IllegalArgumentException refused = new IllegalArgumentException("Unknown or incomplete command: /" + input);
        Map<String, String> words = new HashMap<>();
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            // Registration order decides here; Brigadier prefers a matching literal to an
            // argument.
            node = node.children.stream().filter(n -> n.argument || n.name.equals(word)).findFirst().orElseThrow(() -> refused);
            if (node.argument) words.put(node.name, word);
        }
        if (node.command == null) throw refused;
        return node.command.applyAsInt(new CommandContext<>(source, words));
    }
}
