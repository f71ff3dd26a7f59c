package org.quiltmc.qsl.lifecycle.api.client.event;

import net.fabricmc.api.EnvType;
import net.minecraft.class_310;

import org.quiltmc.loader.api.minecraft.MinecraftQuiltLoader;
import org.quiltmc.qsl.base.api.event.Event;

/**
 * Stand-in for Quilt's standard library client lifecycle events: READY, which the host fires once
 * the client is ready. Like the real class, it is client-only: a dedicated server has no such class.
 */
public final class ClientLifecycleEvents {
    static {
        if (MinecraftQuiltLoader.getEnvironmentType() != EnvType.CLIENT) {
            throw new NoClassDefFoundError("org/quiltmc/qsl/lifecycle/api/client/event/ClientLifecycleEvents is client-only");
        }
    }

    public static final Event<Ready> READY = new Event<>(listeners -> client -> listeners.forEach(listener -> listener.readyClient(client)));

    private ClientLifecycleEvents() {
    }

    public interface Ready {
        void readyClient(class_310 client);
    }
}
