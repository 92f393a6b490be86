package me.weltanor.enchanting.util;

import org.bukkit.ChatColor;

public class StringUtil
{
    public static String getNoPermissionMessage()
    {
        return getPrefix() + ChatColor.WHITE + " No permission to execute given command.";
    }

    public static String getPrefix()
    {
        return ChatColor.GOLD + "[" +
                ChatColor.LIGHT_PURPLE + "Arcane" +
                ChatColor.DARK_PURPLE + "Enchants" +
                ChatColor.GOLD + "]";
    }
}
