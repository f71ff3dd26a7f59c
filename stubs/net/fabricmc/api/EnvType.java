package net.fabricmc.api;

/** Stand-in for the loader's environment type: the side the game was launched as. */
public enum EnvType {
    CLIENT, SERVER
}
