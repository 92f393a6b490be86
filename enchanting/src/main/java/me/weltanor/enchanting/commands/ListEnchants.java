/*
 * Answers the command by sending a prefixed header and then one line for each enchantment type.
 * Each line pairs the name stored in the ArcaneEnchants plug-in's configuration under that type's
 * config key with the id of the type's enchantment.
 */
package me.weltanor.enchanting.commands;

import me.weltanor.enchanting.util.AEEnchantType;
import me.weltanor.enchanting.util.StringUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Lists the enchantment names {@code /enchant} accepts, with their ids.
 */
public class ListEnchants implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        FileConfiguration config = Bukkit.getPluginManager().getPlugin("ArcaneEnchants").getConfig();
        sender.sendMessage(StringUtil.getPrefix() + ChatColor.AQUA + " Enchantments (name: id):");
        for (AEEnchantType type : AEEnchantType.values()) {
            // A type whose key is absent from the configuration prints as "null", since getString
            // then returns null.
            sender.sendMessage(ChatColor.GRAY + config.getString(type.getConfigIdentifier()) + ": " + ChatColor.AQUA + type.getEnchantment().getId());
        }
        // Returning true tells Bukkit the command was handled, so no usage message is shown.
        return true;
    }
}
