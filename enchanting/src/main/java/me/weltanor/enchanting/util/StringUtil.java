/*
 * Builds chat message strings, each error message starting with the colored bracketed prefix from
 * getPrefix.
 */
package me.weltanor.enchanting.util;

import org.bukkit.ChatColor;

/**
 * Some static messages stored here for easy access.
 */
public class StringUtil {
	
	public static String getNoPermissionMessage() {
		return getPrefix() + ChatColor.WHITE + " No permission to execute given command.";
	}

	/**
	 * Returns two lines: a prefixed red error, then a gray hint that adds the slash itself, so
	 * pass correct without one.
	 */
	public static String[] getInvalidArgsMessage(String correct) {
		String[] strings = new String[]{
				getPrefix() + ChatColor.RED + " Invalid arguments.",
				ChatColor.GRAY + "Try: " + "/" + correct
		};
		return strings;
	}

	/**
	 * Each ChatColor code colors the text after it until the next code.
	 */
	public static String getPrefix() {
		return ChatColor.GOLD + "[" + ChatColor.LIGHT_PURPLE + "Arcane" + ChatColor.DARK_PURPLE + "Enchants" +
		ChatColor.GOLD + "]";
	}

	public static String getNoSelection() {
		return getPrefix() + ChatColor.DARK_RED + " Nothing is selected!";
	}
}
