package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.loader.api.minecraft.MinecraftQuiltLoader;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;
import org.quiltmc.qsl.lifecycle.api.client.event.ClientLifecycleEvents;
import org.quiltmc.qsl.lifecycle.api.event.ServerLifecycleEvents;

/**
 * Stand-in for the game and its loader doing their part for this mod, and no more: it makes the
 * client, runs the entry points that quilt.mod.json names, fires the lifecycle events, opens the
 * screen the mod list opens for a mod, and clicks and draws as a player would. main is the
 * README's example.
 */
public final class ExampleHost {
    private static final int WIDTH = 400;
    private static final int HEIGHT = 360;

    private ExampleHost() {
    }

    /** Makes the client, runs the "init" entry point, then fires the client-ready event. */
    public static class_310 start() {
        class_310 client = new class_310(WIDTH, HEIGHT);
        initialize();
        ClientLifecycleEvents.READY.invoker().readyClient(client);
        return client;
    }

    /** A dedicated server (host.side=server): runs the "init" entry point, then fires the server-start event. */
    public static void startDedicatedServer() {
        initialize();
        startServer();
    }

    private static void initialize() {
        ModInitializer initializer = entrypoint("init");
        initializer.onInitialize(new ModContainer() {
        });
    }

    /** Fires the server-start event. */
    public static void startServer() {
        ServerLifecycleEvents.STARTING.invoker().startingServer(new MinecraftServer());
    }

    /** Opens the config screen that the mod list's "modmenu" entry point gives for this mod, over the mod list. */
    public static class_437 openModConfig(class_310 client, String modId) {
        ModMenuApi modMenu = entrypoint("modmenu");
        client.method_1507(new ModList());
        client.method_1507(modMenu.getProvidedConfigScreenFactories().get(modId).create(client.field_1755));
        return client.field_1755;
    }

    /** Renders the current screen with the mouse at x, y and gives what it drew. */
    public static List<String> draw(class_310 client, int mouseX, int mouseY) {
        class_332 context = new class_332();
        client.field_1755.method_47413(context, mouseX, mouseY, 0);
        return context.drawn;
    }

    /** Moves the mouse to x, y (one frame), then clicks there. */
    public static void click(class_310 client, int x, int y) {
        // The game renders every frame, so hover state is current when a click arrives; here one
        // draw at x, y brings it up to date first.
        draw(client, x, y);
        client.field_1755.method_25402(x, y, 0);
    }

    public static void main(String[] args) throws IOException {
        if (MinecraftQuiltLoader.getEnvironmentType() == EnvType.SERVER) {
            startDedicatedServer();
            System.out.println("== dedicated server started ==");
            return;
        }
        class_310 client = start();
        Path file = Path.of("config", "configapi-client.toml");
        System.out.println("== client ready: " + file + " ==");
        System.out.print(Files.readString(file));
        openModConfig(client, "configapi");
        print("mod list -> configapi", draw(client, 0, 0));
        click(client, 200, 46);
        print("configapi-client.toml, hovering its first row", draw(client, 100, 46));
        startServer();
        System.out.println("== server started ==");
    }

    private static void print(String title, List<String> drawn) {
        System.out.println("== " + title + " ==");
        drawn.forEach(line -> System.out.println("  " + line));
    }

    @SuppressWarnings("unchecked")
    private static <T> T entrypoint(String name) {
        try (InputStream in = ExampleHost.class.getResourceAsStream("/quilt.mod.json")) {
            // Only the first "name": "Class" pair found anywhere in the file is used; Quilt Loader
            // reads the entrypoints object, where a value may also be a list.
            Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("quilt.mod.json names no " + name + " entry point");
            }
            return (T) Class.forName(matcher.group(1)).getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mod list the config screens open over. */
    public static final class ModList extends class_437 {
        ModList() {
            super(class_2561.method_43470("Mods"));
        }
    }
}
