// Stand-in for a Fabric dedicated server: loads the mod as Fabric Loader does, ticks, reads console lines.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222("Player", world);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() throws Exception {
        // Only the first main entrypoint runs; Fabric Loader runs every listed one.
        String main = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        // Registry access and environment are null here, unlike Fabric.
        CommandRegistrationCallback.EVENT.forEach(l -> l.register(dispatcher, null, null));
    }

    public synchronized void tick() {
        ServerTickEvents.START_SERVER_TICK.forEach(l -> l.accept(this));
    }

    // A console line: /<command>, move x y z, or block x y z
    public synchronized void run(String line) {
        String[] w = line.trim().split(" +");
        try {
            // Slash commands run as the player, not the server console.
            if (line.startsWith("/")) dispatcher.execute(line.substring(1), new class_2168(player));
            else if (w[0].equals("move")) player.method_14251(world,
                    Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), 0, 0);
            else if (w[0].equals("block")) world.blocks.add(new class_2338(
                    Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
            else System.out.println("Unknown line: " + line);
        } catch (RuntimeException e) {
            System.out.println(e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        // Every 50 ms, Minecraft's twenty ticks per second.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
        System.exit(0);
    }
}
