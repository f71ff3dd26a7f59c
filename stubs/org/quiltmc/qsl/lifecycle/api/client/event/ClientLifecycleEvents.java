package org.quiltmc.qsl.lifecycle.api.client.event;

import net.minecraft.class_310;

import org.quiltmc.qsl.base.api.event.Event;

/** Stand-in for Quilt's standard library client lifecycle events: READY, which the host fires once the client is ready. */
public final class ClientLifecycleEvents {
    public static final Event<Ready> READY = new Event<>(listeners -> client -> listeners.forEach(listener -> listener.readyClient(client)));

    private ClientLifecycleEvents() {
    }

    public interface Ready {
        void readyClient(class_310 client);
    }
}
