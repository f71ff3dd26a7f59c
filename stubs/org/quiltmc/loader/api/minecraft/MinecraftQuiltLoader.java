package org.quiltmc.loader.api.minecraft;

import java.util.Locale;

import net.fabricmc.api.EnvType;

/**
 * Stand-in for the Quilt loader's Minecraft view: the side the game was launched as, which the
 * host takes from the system property host.side, "client" (the default) or "server".
 */
public final class MinecraftQuiltLoader {
    private MinecraftQuiltLoader() {
    }

    public static EnvType getEnvironmentType() {
        // Values other than client or server throw IllegalArgumentException here.
        return EnvType.valueOf(System.getProperty("host.side", "client").toUpperCase(Locale.ROOT));
    }
}
