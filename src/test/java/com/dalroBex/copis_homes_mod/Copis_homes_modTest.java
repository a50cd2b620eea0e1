package com.dalroBex.copis_homes_mod;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;
import org.junit.Before;
import org.junit.Test;

public class Copis_homes_modTest {
    private final File saveFile = new File("config", "copis_homes.json");
    private final ByteArrayOutputStream told = new ByteArrayOutputStream();
    private MinecraftServer server;

    @Before
    public void start() throws Exception {
        // Each test starts with no homes saved by an earlier one.
        saveFile.delete();
        // Player messages are printed to the console, so capturing standard output lets the tests
        // read them.
        System.setOut(new PrintStream(told, true));
        restart();
    }

    private void restart() throws Exception {
        // The listener lists are static, so without clearing them the previous server's mod would
        // still answer commands and ticks next to the new one.
        CommandRegistrationCallback.EVENT.clear();
        ServerTickEvents.START_SERVER_TICK.clear();
        server = new MinecraftServer();
    }

    // Types the console lines, ticks, and tells where the player stands
    private class_2338 run(int ticks, String... lines) {
        for (String line : lines) server.run(line);
        for (int i = 0; i < ticks; i++) server.tick();
        return server.player.method_24515();
    }

    @Test
    public void sethomeKeepsTheBlockUnderEachName() throws Exception {
        run(0, "move 3 64 3", "/sethome base", "move 0 70 0", "/sethome two");
        assertTrue(told.toString().contains("Home 'two' set!"));
        String saved = Files.readString(saveFile.toPath());
        assertTrue(saved.contains("\"base\":{\"x\":3,\"y\":64,\"z\":3}") && saved.contains("\"two\":{\"x\":0,\"y\":70,\"z\":0}"));
    }

    @Test
    public void homeTeleportsAfterFiveSecondsThenCoolsDown() {
        // Five seconds is 100 ticks at the 50 ms rate main uses, so after 99 ticks the player
        // still stands where /home was typed.
        assertEquals(new class_2338(3, 64, 3), run(99, "/sethome base", "move 3 64 3", "/home base"));
        assertEquals(new class_2338(0, 64, 0), run(1));
        assertTrue(told.toString().contains("Teleported to home!"));
        run(0, "/home base");
        assertTrue(told.toString().contains("seconds before teleporting again."));
    }

    @Test
    public void homesSurviveARestart() throws Exception {
        run(0, "/sethome base");
        restart();
        assertEquals(new class_2338(0, 64, 0), run(100, "move 3 64 3", "/home base"));
        // A save that cannot be parsed must be set aside as copis_homes.json.bak when the next
        // server loads.
        Files.writeString(saveFile.toPath(), "{");
        restart();
        assertTrue(new File(saveFile + ".bak").delete());
    }

    @Test
    public void homeIsRefusedWhenUnknownMovedOrBlocked() {
        run(50, "/sethome base", "/home nope", "move 3 64 3", "/sethome two", "/home base");
        run(1, "move 4 64 3");
        run(100, "block 3 64 3", "/home two");
        // 0 65 0 is the block above home base, so a block at head height also refuses it.
        assertEquals(new class_2338(4, 64, 3), run(100, "block 0 65 0", "/home base"));
        String out = told.toString();
        assertTrue(out.contains("Home 'nope' not found!"));
        assertTrue(out.contains("Teleport cancelled because you moved!"));
        // Three pieces means the message appeared exactly twice.
        assertEquals(3, out.split("destination blocked!").length);
    }
}
