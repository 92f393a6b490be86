package me.weltanor.enchanting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import example.ExampleServer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * The one server all tests share.
 * Its config.yml names sharpness "sharp" before the plug-in is first enabled.
 */
public final class Host {
    public static final List<String> LOG = new ArrayList<>();
    public static final File CONFIG;
    public static final ExampleServer SERVER;
    public static final ExampleServer.Sender CONSOLE = new ExampleServer.Sender("CONSOLE", null);

    static {
        // Collect every message on the "Minecraft" logger so tests can check what the plug-in
        // logged.
        Logger.getLogger("Minecraft").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                LOG.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        try {
            File plugins = Files.createTempDirectory("plugins").toFile();
            CONFIG = new File(plugins, "ArcaneEnchants/config.yml");
            CONFIG.getParentFile().mkdirs();
            // Written before the server starts, so the first enable already sees sharpness named
            // "sharp"; tests across classes rely on that name.
            Files.writeString(CONFIG.toPath(), "sharpness: sharp\n");
            SERVER = new ExampleServer(plugins);
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so wrap them.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Host() {
    }

    public static ExampleServer.Player player(Material hold, String... permissions) {
        ExampleServer.Player player = new ExampleServer.Player("Alex", Set.of(permissions));
        player.setItemInHand(new ItemStack(hold));
        return player;
    }

    /** Runs the typed line for the sender; returns what the sender was sent, without colour codes. */
    public static String run(ExampleServer.Sender sender, String line) {
        sender.messages.clear();
        SERVER.dispatch(sender, line);
        // Drop each section sign and the colour character after it, so tests compare plain text.
        return String.join("\n", sender.messages).replaceAll("\u00A7.", "");
    }

    /** Runs the typed line for the sender; returns what the world printed of the effects played. */
    public static String effects(ExampleServer.Sender sender, String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The world reports played effects on standard output, so capture it during the command.
        System.setOut(new PrintStream(printed, true));
        try {
            run(sender, line);
        } finally {
            // Restore it even if the command throws; otherwise later output would stay captured.
            System.setOut(out);
        }
        return printed.toString();
    }
}
