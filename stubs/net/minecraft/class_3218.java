// Stand-in for Minecraft's ServerWorld: air but for placed blocks; no renderer, so no particles.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3218 {
    public final Set<class_2338> blocks = new HashSet<>();

    public boolean method_22347(class_2338 pos) { return !blocks.contains(pos); }

    public void method_8406(class_2398 particle, double x, double y, double z, double dx, double dy, double dz) {}
}
