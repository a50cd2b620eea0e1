// Stand-in for Minecraft's ServerCommandSource: the player who ran the command.
package net.minecraft;

public record class_2168(class_3222 method_44023) {
}
