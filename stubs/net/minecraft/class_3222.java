// Stand-in for Minecraft's ServerPlayerEntity; messages go to the console.
package net.minecraft;

import java.util.UUID;

public class class_3222 {
    private final String name;
    private class_3218 world;
    private double x, y = 64, z;
    private float yaw, pitch;

    public class_3222(String name, class_3218 world) {
        this.name = name;
        this.world = world;
    }

    public UUID method_5667() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * Overlay flag ignored; Minecraft shows overlay messages above the hotbar.
     */
    public void method_7353(class_2561 text, boolean overlay) { System.out.println(text.string()); }
    /**
     * Always true here; Minecraft's isAlive turns false once health reaches zero.
     */
    public boolean method_5805() { return true; }
    public class_3218 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    // No sound device
    public void method_5783(class_3417 sound, float volume, float pitch) {}

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x; this.y = y; this.z = z;
        this.yaw = yaw; this.pitch = pitch;
    }
}
