// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return new LiteralArgumentBuilder<>(literal, false);
    }

    public static LiteralArgumentBuilder<class_2168> method_9244(String name, StringArgumentType type) {
        // The type is ignored, so every argument takes one word.
        return new LiteralArgumentBuilder<>(name, true);
    }
}
