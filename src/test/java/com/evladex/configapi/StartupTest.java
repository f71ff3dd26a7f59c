package com.evladex.configapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evladex.configapi.config.ExampleConfig;
import com.evladex.configapi.core.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.quiltmc.qsl.lifecycle.api.client.event.ClientLifecycleEvents;

class StartupTest {

    @Test
    void theClientReadyEventLoadsTheExampleConfigFromItsFile() throws Exception {
        Config config = Game.clientConfig();
        config.resetAllConfigs();
        Path file = Path.of("config", config.getFileName());
        Files.writeString(file, Files.readString(file).replace("StringValue = \"DefaultValueForStringValue\"", "StringValue = \"edited by hand\""));

        ClientLifecycleEvents.READY.invoker().readyClient(Game.CLIENT);

        assertEquals("edited by hand", ExampleConfig.StringValue.getValue());
    }
}
