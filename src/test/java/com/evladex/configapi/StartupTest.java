/*
 * Checks the mod's startup on both sides. One test checks that firing the client-ready event reads
 * the example config back from its file. The other checks that a dedicated server starts in a
 * class loader of its own.
 */
package com.evladex.configapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.evladex.configapi.config.ExampleConfig;
import com.evladex.configapi.core.Config;

import host.ExampleHost;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.quiltmc.qsl.lifecycle.api.client.event.ClientLifecycleEvents;

class StartupTest {

    @Test
    void theClientReadyEventLoadsTheExampleConfigFromItsFile() throws Exception {
        Config config = Game.clientConfig();
        // Resets first so the file holds the default line that the replace looks for; without it,
        // replace changes nothing and the assertion fails.
        config.resetAllConfigs();
        Path file = Path.of("config", config.getFileName());
        Files.writeString(file, Files.readString(file).replace("StringValue = \"DefaultValueForStringValue\"", "StringValue = \"edited by hand\""));

        // Fires the event again by hand, after the edit, so the value can only be the edited one
        // if the handler reads the file.
        ClientLifecycleEvents.READY.invoker().readyClient(Game.CLIENT);

        assertEquals("edited by hand", ExampleConfig.StringValue.getValue());
    }

    /** A fresh class loader, as a dedicated server's game has none of the client's classes loaded. */
    @Test
    void aDedicatedServerStartsWithoutTheClientOnlyEvents() throws Exception {
        // The class path holds only the locations of these three classes, and the parent is the
        // platform loader, so no class loaded for the test is shared.
        URL[] classpath = Stream.of(ExampleHost.class, CommentedConfig.class, TomlFormat.class)
                .map(type -> type.getProtectionDomain().getCodeSource().getLocation()).toArray(URL[]::new);
        // Set only for this start; it is cleared in finally so later tests don't see it.
        System.setProperty("host.side", "server");
        try (URLClassLoader server = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader())) {
            // Reflection is needed because ExampleHost in the new loader is a different class from
            // the one this test can name.
            server.loadClass(ExampleHost.class.getName()).getMethod("startDedicatedServer").invoke(null);
        } finally {
            System.clearProperty("host.side");
        }
    }
}
