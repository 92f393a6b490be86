// Stand-in for a Bukkit server, on the stand-in Bukkit API: it loads and enables the plug-in that plugin.yml
// names, then hands it the commands typed on standard input by one player or by the console.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
    public static final World WORLD = new World("world");

    public final PluginLoader loader = new PluginLoader();
    public final JavaPlugin plugin;

    /** Loads the plug-in, with its data folder in the given plugins folder, and enables it. */
    public ExampleServer(File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(loader, description, new File(pluginsFolder, description.getName()));
        Bukkit.getPluginManager().addPlugin(description.getName(), plugin);
        loader.enablePlugin(plugin);
    }

    /** Runs a typed line such as "/enchant sharpness 5" for the sender. */
    public void dispatch(CommandSender sender, String line) {
        // Drops the first character as the slash and looks only among this plug-in's commands,
        // unlike Bukkit's Server.dispatchCommand, which takes the line without a slash and
        // searches every registered command and alias.
        String[] words = line.trim().substring(1).split("\\s+");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** A command sender that keeps what it is sent; with no set of permissions (the console) it has every one. */
    public static class Sender implements CommandSender {
        public final List<String> messages = new ArrayList<>();
        private final String name;
        private final Set<String> permissions;

        public Sender(String name, Set<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
        }

        @Override
        public void sendMessage(String[] messages) {
            this.messages.addAll(Arrays.asList(messages));
        }

        @Override
        public boolean hasPermission(String name) {
            return permissions == null || permissions.contains(name.toLowerCase());
        }

        @Override
        public boolean hasPermission(Permission permission) {
            return hasPermission(permission.getName());
        }
    }

    public static class Player extends Sender implements org.bukkit.entity.Player {
        private ItemStack itemInHand = new ItemStack(Material.AIR);

        public Player(String name, Set<String> permissions) {
            super(name, permissions);
        }

        @Override
        public ItemStack getItemInHand() {
            return itemInHand;
        }

        public void setItemInHand(ItemStack item) {
            itemInHand = item;
        }

        @Override
        public World getWorld() {
            // Every player is in the one shared WORLD, unlike Bukkit, where this gives the world
            // the player is actually in.
            return WORLD;
        }

        @Override
        public Location getLocation() {
            // A fixed spot for every call, unlike Bukkit, where this is the player's current
            // position.
            return new Location(0, 64, 0);
        }
    }

    /** Arguments: the player's permissions. Reads "/command args", "hold MATERIAL" and "console /command args". */
    public static void main(String[] args) throws Exception {
        ExampleServer server = new ExampleServer(new File("plugins"));
        Player player = new Player("Steve", new HashSet<>(Arrays.asList(args)));
        Sender console = new Sender("CONSOLE", null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            System.out.println("> " + line);
            if (line.startsWith("hold ")) {
                player.setItemInHand(new ItemStack(Material.valueOf(line.substring(5).trim().toUpperCase())));
            } else if (line.startsWith("console ")) {
                server.dispatch(console, line.substring(8));
                print(console);
            } else if (line.startsWith("/")) {
                server.dispatch(player, line);
                print(player);
                StringBuilder item = new StringBuilder("In hand: " + player.getItemInHand().getType());
                player.getItemInHand().getEnchantments().forEach((e, level) -> item.append(", ").append(e.getName()).append(' ').append(level));
                System.out.println(item);
            }
        }
        server.loader.disablePlugin(server.plugin);
    }

    private static void print(Sender sender) {
        sender.messages.forEach(message -> System.out.println(message.replaceAll("\u00A7.", "")));
        sender.messages.clear();
    }
}
