package me.weltanor.enchanting.util;

import com.google.common.collect.HashBiMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;

public class ConfigParser {
	
	private static FileConfiguration config = Bukkit.getPluginManager().getPlugin("ArcaneEnchants").getConfig();
	
	/**
	 * Loads the configuration nodes and adds them to a HashBiMap. This should only be used if calling
	 * the static util to parse an Enchantment instance.
	 * 
	 * @return A HashBiMap since it's easy to switch between values.
	 */
	private static HashBiMap<String, String> loadNodes() {
        // Re-read the config on every lookup so names changed by a reload are picked up, not the
        // ones cached when this class loaded.
        config = Bukkit.getPluginManager().getPlugin("ArcaneEnchants").getConfig();
        HashBiMap<String, String> created = HashBiMap.create(AEEnchantType.values().length);
        for (AEEnchantType type : AEEnchantType.values()) {
			String input = config.getString(type.getConfigIdentifier());
			// A bimap rejects a value that is already present; forcePut instead drops the earlier
			// identifier with the same configured name, so the later type wins.
			created.forcePut(type.getConfigIdentifier(), input);
        }
        return created;
    }
	
	
	/**
	 * @param commandInput The inputted enchantment in string format. Can be an enchantment ID.
	 * @return The Enchantment instance, given from valid parsing.
	 * @throws NoSuchEnchantmentException If searched and not found.
	 */
	public static Enchantment getEnchantment(String commandInput) throws NoSuchEnchantmentException {
		try {
			// Input that parses as an int is taken as an id only; anything else falls through to
			// the configured names.
			int id = Integer.parseInt(commandInput);
			AEEnchantType type = AEEnchantType.getTypeFromId(id);
			if (type == null) throw new NoSuchEnchantmentException(commandInput);
			else return type.getEnchantment();
		}
		catch (NumberFormatException nfe) {
			HashBiMap<String, String> loaded = loadNodes();
			// Only the configured name matches, never the config identifier itself, so "sharpness"
			// is refused once it is renamed to "sharp".
			String name = loaded.inverse().get(commandInput);
			if (name == null) {
				throw new NoSuchEnchantmentException(commandInput);
			}
			AEEnchantType type = AEEnchantType.getTypeFromName(name);
			if (type == null) {
				throw new NoSuchEnchantmentException(commandInput);
			}
			else return type.getEnchantment();
		}
	}

}
