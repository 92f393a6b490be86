/*
 * Handles /arcaneenchants for the plug-in passed to the constructor. With no arguments it sends
 * the name, version and authors from the plug-in's description, plus a hint. With the single
 * argument reload, and only for a sender holding arcaneenchants.reload, it calls reloadAE.
 */
package me.weltanor.enchanting.commands;

import me.weltanor.enchanting.ArcaneEnchants;
import me.weltanor.enchanting.util.StringUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Shows the plug-in's name, version and author; {@code /arcaneenchants reload} reloads it.
 */
public class Information implements CommandExecutor {
    private ArcaneEnchants ae;

    public Information(ArcaneEnchants ae) {
        this.ae = ae;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            PluginDescriptionFile description = ae.getDescription();
            sender.sendMessage(StringUtil.getPrefix() + ChatColor.AQUA + " " + description.getName() + " version " + description.getVersion() +
                    " by " + String.join(", ", description.getAuthors()));
            sender.sendMessage(ChatColor.GRAY + "Reload with: /arcaneenchants reload");
            return true;
        }
        // The subcommand matches in any case, so RELOAD also works. A sender without the
        // permission still gets true, so the server adds no usage text after the refusal.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            if (sender.hasPermission("arcaneenchants.reload")) {
                ae.reloadAE();
                sender.sendMessage(StringUtil.getPrefix() + ChatColor.AQUA + " Reloaded!");
            } else {
                sender.sendMessage(StringUtil.getNoPermissionMessage());
            }
            return true;
        }
        // Any other arguments end here, including reload followed by more words. Returning false
        // also lets the server show the command's usage.
        sender.sendMessage(StringUtil.getInvalidArgsMessage("arcaneenchants [reload]"));
        return false;
    }
}
