// Stand-in for the Bukkit API: the base of a plug-in's main class, with its config, commands and folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    private PluginLoader loader;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server once, before it enables the plug-in. */
    public final void init(PluginLoader loader, PluginDescriptionFile description, File dataFolder) {
        this.loader = loader;
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
        for (String name : description.getCommands()) {
            commands.put(name, new PluginCommand(name));
        }
    }

    /** The config.yml in the data folder, over the defaults of the config.yml inside the plug-in. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads the config anew from the data folder. */
    public void reloadConfig() {
        config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    /**
     * Looks up the exact name only; Bukkit lowercases it and also tries the plug-in-prefixed form.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public PluginLoader getPluginLoader() {
        return loader;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
