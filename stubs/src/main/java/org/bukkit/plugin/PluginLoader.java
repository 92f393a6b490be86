// Stand-in for the Bukkit API: enables and disables plug-ins.
package org.bukkit.plugin;

public class PluginLoader {
    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
    }
}
