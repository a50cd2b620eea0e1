// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
    /**
     * Fabric's listener type is StartTick, not Consumer.
     */
    Event<Consumer<MinecraftServer>> START_SERVER_TICK = new Event<>();
}
