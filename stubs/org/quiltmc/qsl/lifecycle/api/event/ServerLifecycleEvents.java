package org.quiltmc.qsl.lifecycle.api.event;

import net.minecraft.server.MinecraftServer;

import org.quiltmc.qsl.base.api.event.Event;

/** Stand-in for Quilt's standard library server lifecycle events: STARTING, which the host fires when a server starts. */
public final class ServerLifecycleEvents {
    public static final Event<Starting> STARTING = new Event<>(listeners -> server -> listeners.forEach(listener -> listener.startingServer(server)));

    private ServerLifecycleEvents() {
    }

    public interface Starting {
        void startingServer(MinecraftServer server);
    }
}
