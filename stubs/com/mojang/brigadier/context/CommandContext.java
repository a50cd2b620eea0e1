// Stand-in for Brigadier's CommandContext: who ran the command and the words it took.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, String> words) {
}
