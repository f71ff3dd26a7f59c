package com.evladex.configapi.quilt;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.core.Config;
import com.evladex.configapi.core.ConfigTracker;

import net.fabricmc.api.EnvType;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.loader.api.minecraft.MinecraftQuiltLoader;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;
import org.quiltmc.qsl.lifecycle.api.client.event.ClientLifecycleEvents;
import org.quiltmc.qsl.lifecycle.api.event.ServerLifecycleEvents;

public class ConfigAPIQuilt implements ModInitializer {

    @Override
    public void onInitialize(ModContainer mod) {
        // Runs before the handlers are registered, so setup is done before any config loads.
        ConfigAPI.init();
        onSetup();
    }

    private void onSetup() {
        // Client configs load once the client is ready; server configs load each time a server
        // starts. The client events exist only on the client, so a dedicated server skips them.
        if (MinecraftQuiltLoader.getEnvironmentType() == EnvType.CLIENT)
            ClientLifecycleEvents.READY.register(client -> ConfigTracker.get().loadConfigsForType(Config.ConfigType.CLIENT));
        ServerLifecycleEvents.STARTING.register(server -> ConfigTracker.get().loadConfigsForType(Config.ConfigType.SERVER));
    }

}
