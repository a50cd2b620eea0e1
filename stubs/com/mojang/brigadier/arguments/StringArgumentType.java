// Stand-in for Brigadier's StringArgumentType: one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public enum StringArgumentType {
    WORD;

    public static StringArgumentType word() { return WORD; }

    /**
     * Unknown names give null here; Brigadier throws.
     */
    public static String getString(CommandContext<?> context, String name) { return context.words().get(name); }
}
