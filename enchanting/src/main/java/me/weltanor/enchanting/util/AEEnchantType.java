package me.weltanor.enchanting.util;

import org.bukkit.enchantments.Enchantment;

/**
 * This enum class contains all the standardized AE enchantment types
 */
public enum AEEnchantType {

	/**
	 * Indicates a general all-direction protection.
	 */
	PROTECTION("overall_protection", Enchantment.PROTECTION_ENVIRONMENTAL),
	
	/**
	 * Indicates a specific fire protection.
	 */
	FIRE_PROTECTION("fire_protection", Enchantment.PROTECTION_FIRE),
	
	/**
	 * Indicates a specific fall damage protection.
	 */
	FEATHER_FALLING("feather_falling", Enchantment.PROTECTION_FALL),
	
	/**
	 * Indicates a specific blast protection.
	 */
	BLAST_PROTECTION("blast_protection", Enchantment.PROTECTION_EXPLOSIONS),
	
	/**
	 * Indicates a specific projectile protection.
	 */
	PROJECTILE_PROTECTION("projectile_protection", Enchantment.PROTECTION_PROJECTILE),
	
	/**
	 * Indicates the increase time it takes a player to drown.
	 */
	RESPIRATION("respiration", Enchantment.OXYGEN),
	
	/**
	 * Indicates the damage transfer from players to enemies.
	 */
	THORNS("thorns", Enchantment.THORNS),
	
	/**
	 * Indicates an increase in mining speed in water.
	 */
	AQUA_AFFINITY("aqua_affinity", Enchantment.WATER_WORKER),
	
	/**
	 * Indicates an increase in melee damage.
	 */
	SHARPNESS("sharpness", Enchantment.DAMAGE_ALL),
	
	/**
	 * Indicates an increase in melee damage versus undead mobs.
	 */
	SMITE("smite", Enchantment.DAMAGE_UNDEAD),
	
	/**
	 * Indicates an increase in melee damage versus arthropods (spiders, cave spiders, endermites, silverfish).
	 */
	BANE_OF_ARTHROPODS("bane_of_arthropods", Enchantment.DAMAGE_ARTHROPODS),
	
	/**
	 * Indicates an increase in knockback on melee attacks.
	 */
	KNOCKBACK("knockback", Enchantment.KNOCKBACK),
	
	/**
	 * Indicates ignition of struck targets.
	 */
	FIRE_ASPECT("fire_aspect", Enchantment.FIRE_ASPECT),
	
	/**
	 * Indicates a bonus on loot gained from mob kills.
	 */
	LOOTING("looting", Enchantment.LOOT_BONUS_MOBS),
	
	/**
	 * Indicates bow strength.
	 */
	POWER("power", Enchantment.ARROW_DAMAGE),
	
	/**
	 * Indicates an increase in bow knockback.
	 */
	PUNCH("punch", Enchantment.ARROW_KNOCKBACK),
	
	/**
	 * Indicates that the arrow will set target mobs on fire.
	 */
	FLAME("flame", Enchantment.ARROW_FIRE),
	
	/**
	 * Indicates infinite arrows will shoot.
	 */
	INFINITY("infinity", Enchantment.ARROW_INFINITE),
	
	/**
	 * Indicates an increase in mining speed.
	 */
	EFFICIENCY("efficiency", Enchantment.DIG_SPEED),
	
	/**
	 * Indicates drops by touch.
	 */
	SILK_TOUCH("silk_touch", Enchantment.SILK_TOUCH),
	
	/**
	 * Indicates item durability.
	 */
	UNBREAKING("unbreaking", Enchantment.DURABILITY),
	
	/**
	 * Indicates an increase in block drops from mining.
	 */
	FORTUNE("fortune", Enchantment.LOOT_BONUS_BLOCKS),
	
	/**
	 * Indicates a decrease in wait time for bobber to hook a fish.
	 */
	LURE("lure", Enchantment.LURE),
	
	/**
	 * Indicates a chance at better loot from a successful catch.
	 */
	LUCK_OF_THE_SEA("luck_of_the_sea", Enchantment.LUCK);
	
	private String config;
	private Enchantment enchantment;
	
	private AEEnchantType(String config, Enchantment enchantment) {
		this.config = config;
		this.enchantment = enchantment;
	}

	public String getConfigIdentifier() {
		return config;
	}
	
	public Enchantment getEnchantment() {
		return enchantment;
	}
	
	public static AEEnchantType getTypeFromName(String name) {
		for (AEEnchantType type : AEEnchantType.values()) {
			if (type.getConfigIdentifier().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
	
	public static AEEnchantType getTypeFromId(int id) {
		for (AEEnchantType type : AEEnchantType.values()) {
			if (type.getEnchantment().getId() == id) {
				return type;
			}
		}
		return null;
	}
}
