package com.dalroBex.copis_homes_mod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public class Copis_homes_mod implements ModInitializer {

    public static final String MOD_ID = "copis_homes_mod";

    private final Map<UUID, Map<String, class_2338>> homes = new HashMap<>();
    private final Map<UUID, Long> lastTeleport = new HashMap<>();
    private final Map<UUID, TeleportTask> teleporting = new HashMap<>();

    private static final long TELEPORT_COOLDOWN = 30_000; // 30 sec
    private static final int TELEPORT_DELAY = 5; // Sekunden

    private final Gson gson = new Gson();
    private final File saveFile = new File("config", "copis_homes.json");

    @Override
    public void onInitialize() {

        loadHomes();

        // Register commands via Fabric API event
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("sethome")
                    .then(class_2170.method_9244("name", StringArgumentType.word())
                            .executes(ctx -> {
                                class_3222 player = ctx.getSource().method_44023();
                                String name = StringArgumentType.getString(ctx, "name");
                                setHome(player, name);
                                return 1;
                            })));

            dispatcher.register(class_2170.method_9247("home")
                    .then(class_2170.method_9244("name", StringArgumentType.word())
                            .executes(ctx -> {
                                class_3222 player = ctx.getSource().method_44023();
                                String name = StringArgumentType.getString(ctx, "name");
                                return teleportHome(player, name) ? 1 : 0;
                            })));
        });

        // Tick-basierte Teleportation
        ServerTickEvents.START_SERVER_TICK.register(server ->
                teleporting.values().removeIf(TeleportTask::tick));
    }

    private void setHome(class_3222 player, String name) {
        UUID uuid = player.method_5667();
        homes.putIfAbsent(uuid, new HashMap<>());
        // An existing home with the same name is overwritten.
        homes.get(uuid).put(name, player.method_24515());
        player.method_7353(class_2561.method_30163("§aHome '" + name + "' set!"), false);
        saveHomes();
    }

    private boolean teleportHome(class_3222 player, String name) {
        UUID uuid = player.method_5667();
        Map<String, class_2338> userHomes = homes.get(uuid);

        if (userHomes == null || !userHomes.containsKey(name)) {
            player.method_7353(class_2561.method_30163("§cHome '" + name + "' not found!"), false);
            return false;
        }

        long now = System.currentTimeMillis();
        // The cooldown runs from the last completed teleport, which is recorded only when a task
        // succeeds, so queuing a request does not start it.
        if (lastTeleport.getOrDefault(uuid, 0L) + TELEPORT_COOLDOWN > now) {
            // Integer division rounds down: with 17,500 ms left the player is told 17 seconds.
            long wait = (lastTeleport.get(uuid) + TELEPORT_COOLDOWN - now) / 1000;
            player.method_7353(class_2561.method_30163("§cYou must wait " + wait + " seconds before teleporting again."), false);
            return false;
        }

        // Only one pending teleport is kept per player; a new request replaces the old one and
        // restarts the full countdown.
        teleporting.put(uuid, new TeleportTask(player, userHomes.get(name), TELEPORT_DELAY));
        player.method_7353(class_2561.method_30163("§eTeleporting to home '" + name + "' in " + TELEPORT_DELAY + " seconds. Stand still!"), false);
        return true;
    }

    private class TeleportTask {
        private final class_3222 player;
        private final class_2338 destination;
        private int ticksLeft;
        private final class_2338 startPos;

        public TeleportTask(class_3222 player, class_2338 destination, int delaySeconds) {
            this.player = player;
            this.destination = destination;
            // 5 seconds become 100 ticks at 20 ticks per second.
            this.ticksLeft = delaySeconds * 20;
            this.startPos = player.method_24515();
        }

        /**
         * Returning true makes the tick handler's removeIf drop the task; false keeps it for the
         * next tick.
         */
        public boolean tick() {
            if (!player.method_5805()) return true;
            // Any change from the position recorded at the request cancels it, and no cooldown is
            // applied.
            if (!player.method_24515().equals(startPos)) {
                player.method_7353(class_2561.method_30163("§cTeleport cancelled because you moved!"), false);
                return true;
            }

            // Checked before the decrement, so with 100 ticks the effects fire at 100, 80, 60, 40
            // and 20 ticks left: five times, the first on the first tick.
            if (ticksLeft % 20 == 0) {
                class_3218 world = (class_3218) player.method_37908();
                for (int i = 0; i < 10; i++) {
                    world.method_8406(class_2398.field_11214,
                            player.method_23317() + (Math.random() - 0.5),
                            player.method_23318() + 1 + Math.random(),
                            player.method_23321() + (Math.random() - 0.5),
                            0, 0.1, 0);
                }
                player.method_5783(class_3417.field_14802, 1.0f, 1.0f);
            }

            ticksLeft--;

            if (ticksLeft <= 0) {
                class_3218 world = (class_3218) player.method_37908();
                // Both the destination and the position above it must pass; otherwise the teleport
                // fails without setting the cooldown, so the player may retry at once.
                if (world.method_22347(destination) && world.method_22347(destination.method_10084())) {
                    // Adding 0.5 to x and z puts the player at the centre of the block column.
                    player.method_14251(world,
                            destination.method_10263() + 0.5, destination.method_10264(), destination.method_10260() + 0.5,
                            player.method_36454(), player.method_36455());
                    lastTeleport.put(player.method_5667(), System.currentTimeMillis());
                    player.method_7353(class_2561.method_30163("§aTeleported to home!"), false);
                } else {
                    player.method_7353(class_2561.method_30163("§cTeleport failed: destination blocked!"), false);
                }
                return true;
            }
            return false;
        }
    }

    private void saveHomes() {
        try {
            if (!saveFile.getParentFile().exists()) saveFile.getParentFile().mkdirs();
            FileWriter writer = new FileWriter(saveFile);
            // The whole map is rewritten on every save; UUID keys are written in their string
            // form, which loadHomes parses back.
            gson.toJson(homes, writer);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHomes() {
        try {
            if (!saveFile.exists()) return;
            FileReader reader = new FileReader(saveFile);
            Type type = new TypeToken<Map<String, Map<String, class_2338>>>() {}.getType();
            Map<String, Map<String, class_2338>> raw = gson.fromJson(reader, type);
            reader.close();

            if (raw != null) {
                // A key that is not a valid UUID throws here, ending the load with the entries
                // already put kept and sending the file to the catch.
                raw.forEach((k, v) -> homes.put(UUID.fromString(k), v));
            }
        } catch (Exception e) {
            e.printStackTrace();
            saveFile.renameTo(new File(saveFile + ".bak")); // keep its homes from the next save
        }
    }
}
