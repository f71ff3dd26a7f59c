package net.minecraft.server;

/** Stand-in for Minecraft 1.20.1's server, which the server-start event hands over; no server runs. */
public class MinecraftServer {
}
