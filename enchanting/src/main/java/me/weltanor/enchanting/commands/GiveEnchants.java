/*
 * Handles the /enchant command for players by adding, replacing or removing enchantments on the
 * item in the player's hand. Each call reads the enchantment display names from the plugin config
 * into a name-to-enchantment lookup and refills the preset level maps. It then checks the base
 * permission and branches on the argument count and first argument, with every sub-permission
 * going through checkPermissions. Each path that changes an item sends a chat reply and plays the
 * plugin's active effects at the player, and some paths also log when the config flag
 * "logger.command-prompt" is true.
 */
package me.weltanor.enchanting.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.weltanor.enchanting.ArcaneEnchants;
import me.weltanor.enchanting.util.AEEffect;
import me.weltanor.enchanting.util.EnchantmentLevelException;
import me.weltanor.enchanting.util.StringUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;

public class GiveEnchants implements CommandExecutor {

	/**
	 * Scratch map reused by "/enchant all <level>": each use overwrites the same 22 keys with the
	 * requested level before applying, so a level from an earlier call never survives into a later
	 * one.
	 */
	public Map<Enchantment, Integer> pmenchants = new HashMap<Enchantment, Integer>();
	/**
	 * Filled by designateEnchants with the config "max" level for the same 22 enchantments, and
	 * applied as a whole by the one-argument "/enchant all".
	 */
	public Map<Enchantment, Integer> maxenchants = new HashMap<Enchantment, Integer>();
	/**
	 * Preset for swords under "/enchant natural", filled by designateSwordEnchants before any
	 * branch reads it.
	 */
	public Map<Enchantment, Integer> swordenchants = new HashMap<Enchantment, Integer>();
	/**
	 * Preset shared by every axe, pickaxe and spade material under "/enchant natural".
	 */
	public Map<Enchantment, Integer> toolenchants = new HashMap<Enchantment, Integer>();
	/**
	 * Preset applied to bows under "/enchant natural".
	 */
	public Map<Enchantment, Integer> bowenchants = new HashMap<Enchantment, Integer>();
	/**
	 * Preset applied to every helmet, chestplate, leggings and boots material under "/enchant
	 * natural", whatever the slot.
	 */
	public Map<Enchantment, Integer> armorenchants = new HashMap<Enchantment, Integer>();

	/**
	 * Plugin instance supplying the config, the logger and the list of active effects used
	 * throughout the command.
	 */
	private ArcaneEnchants ae;

	public GiveEnchants(ArcaneEnchants ae) {
		this.ae = ae;
	}

	/**
	 * Plays each active effect from the plugin at the player's current location, passing the
	 * config "radius" value as the int argument of World.playEffect; the config is read again for
	 * every effect, and an empty effect list plays nothing.
	 */
	public void playEffect(Player p) {
		for (AEEffect aee : ae.getActiveEffects()) {
			p.getWorld().playEffect(p.getLocation(), aee.getEffect(),
					ae.getConfig().getInt("radius"));
		}
	}

	/**
	 * Shared chat reply for successful changes; the remove-all path appends its own text to it.
	 */
	public final String success = ChatColor.GOLD + "Bingo!";

	/**
	 * Returns true on most handled paths. It returns false for non-player senders, missing base
	 * permission, other labels, three or more arguments, unmatched first words and a few failure
	 * cases, and Bukkit then shows the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Rebuilt on every call from config strings, so edited names take effect without a
		// restart; if two config keys hold the same text, the later put wins and the earlier
		// enchantment cannot be found by that name. Only the two-argument "remove" branch reads
		// this map.
		Map<String, Enchantment> names = new HashMap<String, Enchantment>();
		String prot = ae.getConfig().getString("overall_protection");
		String fireprot = ae.getConfig().getString("fire_protection");
		String featherfalling = ae.getConfig().getString("feather_falling");
		String blastprot = ae.getConfig().getString("blast_protection");
		String projectileprot = ae.getConfig()
				.getString("projectile_protection");
		String respiration = ae.getConfig().getString("respiration");
		String thorns = ae.getConfig().getString("thorns");
		String aquaaffinity = ae.getConfig().getString("aqua_affinity");
		String sharpness = ae.getConfig().getString("sharpness");
		String smite = ae.getConfig().getString("smite");
		String bane = ae.getConfig().getString("bane_of_arthropods");
		String knockback = ae.getConfig().getString("knockback");
		String fire = ae.getConfig().getString("fire_aspect");
		String looting = ae.getConfig().getString("looting");
		String power = ae.getConfig().getString("power");
		String punch = ae.getConfig().getString("punch");
		String flame = ae.getConfig().getString("flame");
		String infinity = ae.getConfig().getString("infinity");
		String efficiency = ae.getConfig().getString("efficiency");
		String silktouch = ae.getConfig().getString("silk_touch");
		String unbreaking = ae.getConfig().getString("unbreaking");
		String fortune = ae.getConfig().getString("fortune");
		names.put(prot, Enchantment.PROTECTION_ENVIRONMENTAL);
		names.put(fireprot, Enchantment.PROTECTION_FIRE);
		names.put(featherfalling, Enchantment.PROTECTION_FALL);
		names.put(blastprot, Enchantment.PROTECTION_EXPLOSIONS);
		names.put(projectileprot, Enchantment.PROTECTION_PROJECTILE);
		names.put(respiration, Enchantment.OXYGEN);
		names.put(thorns, Enchantment.THORNS);
		names.put(aquaaffinity, Enchantment.WATER_WORKER);
		names.put(sharpness, Enchantment.DAMAGE_ALL);
		names.put(smite, Enchantment.DAMAGE_UNDEAD);
		names.put(bane, Enchantment.DAMAGE_ARTHROPODS);
		names.put(knockback, Enchantment.KNOCKBACK);
		names.put(fire, Enchantment.FIRE_ASPECT);
		names.put(looting, Enchantment.LOOT_BONUS_MOBS);
		names.put(power, Enchantment.ARROW_DAMAGE);
		names.put(punch, Enchantment.ARROW_KNOCKBACK);
		names.put(flame, Enchantment.ARROW_FIRE);
		names.put(infinity, Enchantment.ARROW_INFINITE);
		names.put(efficiency, Enchantment.DIG_SPEED);
		names.put(silktouch, Enchantment.SILK_TOUCH);
		names.put(unbreaking, Enchantment.DURABILITY);
		names.put(fortune, Enchantment.LOOT_BONUS_BLOCKS);
		// Console and other non-player senders skip everything and get the "Hmm?" reply followed
		// by the final return false.
		if (sender instanceof Player) {
			// These run before the permission check on every player call; designateEnchants throws
			// EnchantmentLevelException when "max" is outside 1 to 30000, so a bad value aborts
			// every subcommand, not only "all". Repeated puts reuse the same keys, so the maps
			// never grow.
			designateEnchants();
			designateSwordEnchants();
			designateToolEnchants();
			designateArmorEnchants();
			designateBowEnchants();
			Player p = (Player) sender;
			// Base node gating all subcommands; each subcommand below also needs its own node
			// through checkPermissions.
			if (p.hasPermission("arcaneenchants.enchant")) {
				// Only the label "enchant", ignoring case, is handled; any other label reaching
				// this executor skips every branch and ends at the final return false.
				if (label.equalsIgnoreCase("enchant")) {
					// A bare "/enchant" only prints the usage hint and returns true, so Bukkit
					// adds no usage text of its own.
					if (args.length == 0) {
						p.sendMessage(ChatColor.DARK_RED + "Invalid. "
								+ ChatColor.AQUA
								+ "Try: /enchant [ench/all/natural/remove] {level/enchantment}");
						return true;
					}
					/**
					 * Contains the "all", "remove" and "natural" commands.
					 */
					if (args.length == 1) {
						// One-argument "all" applies every enchantment at the configured maximum;
						// the node is built from args[0] exactly as typed, so "/enchant ALL"
						// checks "arcaneenchants.enchant.ALL".
						if (args[0].equalsIgnoreCase("all")) {
							// The switch covers both AEPermissions constants, so every outcome
							// sends some reply before the return true below.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + args[0]))) {
							case PERMISSIONS_TRUE:
								// getType is read before the null test, so the AIR checks below
								// are what actually separate an empty hand from a real item.
								ItemStack hand = p.getItemInHand();
								Material h = hand.getType();
								if (hand != null) {
									if (h == Material.AIR) {
										p.sendMessage(ChatColor.DARK_RED
												+ "Nothing is selected!");
									}
									if (h != Material.AIR) {
										// Unsafe adding skips vanilla level caps and item-type
										// checks; each enchantment already on the item is replaced
										// by the maxenchants level. For example, with max 10 a
										// plain stick gets all 22 enchantments at level 10.
										hand.addUnsafeEnchantments(maxenchants);
										p.sendMessage(success);
										playEffect(p);
									}
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						}
						// One-argument "remove" strips every enchantment from the held item,
						// guarded by its own fixed node rather than one built from the argument.
						if (args[0].equalsIgnoreCase("remove")) {
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant.remove"))) {
							case PERMISSIONS_TRUE:
								ItemStack hand = p.getItemInHand();
								// An empty hand shows as AIR, so this test sends the "Nothing is
								// selected!" reply below instead of touching the item.
								if (hand != null && hand.getType() != Material.AIR) {
									if (hand.getEnchantments() != null) {
										Map<Enchantment, Integer> enchants = hand
												.getEnchantments();
										Set<Enchantment> eList = enchants
												.keySet();
										// Removes the enchantments one at a time by key; an item
										// with none simply loops zero times and still gets the
										// success reply.
										for (Enchantment e : eList) {
											hand.removeEnchantment(e);
										}
										p.sendMessage(success + " Removed all enchantments.");
									} else {
										p.sendMessage(ChatColor.DARK_RED
												+ "There are no enchantments on the selected item?!");
										// This branch alone returns false, so Bukkit follows the
										// red message with the usage text.
										return false;
									}
								} else {
									p.sendMessage(ChatColor.DARK_RED
											+ "Nothing is selected!");
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						}
						// One-argument "natural" picks a preset by item material; the branches are
						// tested in order and the first match applies its map with unsafe adding,
						// replacing any existing levels of the same enchantments.
						if (args[0].equalsIgnoreCase("natural")) {
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant.natural"))) {
							case PERMISSIONS_TRUE:
								ItemStack hand = p.getItemInHand();
								Material h = hand.getType();
								if (hand != null) {
									// Example: a DIAMOND_SWORD gets sharpness, smite and bane
									// levels of 5, unbreaking 3, fire aspect 2, knockback 2 and
									// looting 3 from swordenchants.
									if (h == Material.GOLD_SWORD
											|| h == Material.DIAMOND_SWORD
											|| h == Material.STONE_SWORD
											|| h == Material.WOOD_SWORD
											|| h == Material.IRON_SWORD) {
										hand.addUnsafeEnchantments(swordenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.BOW) {
										hand.addUnsafeEnchantments(bowenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.DIAMOND_HELMET
											|| h == Material.DIAMOND_CHESTPLATE
											|| h == Material.DIAMOND_LEGGINGS
											|| h == Material.DIAMOND_BOOTS) {
										hand.addUnsafeEnchantments(armorenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.IRON_HELMET
											|| h == Material.IRON_CHESTPLATE
											|| h == Material.IRON_LEGGINGS
											|| h == Material.IRON_BOOTS) {
										hand.addUnsafeEnchantments(armorenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.GOLD_HELMET
											|| h == Material.GOLD_CHESTPLATE
											|| h == Material.GOLD_LEGGINGS
											|| h == Material.GOLD_BOOTS) {
										hand.addUnsafeEnchantments(armorenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.LEATHER_HELMET
											|| h == Material.LEATHER_CHESTPLATE
											|| h == Material.LEATHER_LEGGINGS
											|| h == Material.LEATHER_BOOTS) {
										hand.addUnsafeEnchantments(armorenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.CHAINMAIL_HELMET
											|| h == Material.CHAINMAIL_CHESTPLATE
											|| h == Material.CHAINMAIL_LEGGINGS
											|| h == Material.CHAINMAIL_BOOTS) {
										hand.addUnsafeEnchantments(armorenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.DIAMOND_AXE
											|| h == Material.DIAMOND_PICKAXE
											|| h == Material.DIAMOND_SPADE) {
										hand.addUnsafeEnchantments(toolenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.IRON_AXE
											|| h == Material.IRON_PICKAXE
											|| h == Material.IRON_SPADE) {
										hand.addUnsafeEnchantments(toolenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.GOLD_AXE
											|| h == Material.GOLD_PICKAXE
											|| h == Material.GOLD_SPADE) {
										hand.addUnsafeEnchantments(toolenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.STONE_AXE
											|| h == Material.STONE_PICKAXE
											|| h == Material.STONE_SPADE) {
										hand.addUnsafeEnchantments(toolenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.WOOD_AXE
											|| h == Material.WOOD_PICKAXE
											|| h == Material.WOOD_SPADE) {
										hand.addUnsafeEnchantments(toolenchants);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.SHEARS) {
										hand.addEnchantment(
												Enchantment.SILK_TOUCH, 1);
										p.sendMessage(success);
										playEffect(p);
									} else if (h == Material.AIR) {
										p.sendMessage(ChatColor.DARK_RED
												+ "Nothing is selected!");
									} else {
										// Any other material, for example WOOD_HOE, gets this
										// message with its enum name in bold, and the item is left
										// unchanged.
										p.sendMessage(ChatColor.DARK_RED
												+ "You cannot naturally enchant the following item: "
												+ ChatColor.BOLD + h.name());
									}
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						}
					}
					/**
					 * Contains the rest of the commands.
					 */
					if (args.length == 2) {

						// The ceiling for every two-argument level is read once here from config;
						// only this upper bound is tested, so for example with max 10 both "10"
						// and "-2" pass the level check.
						int max = ae.getConfig().getInt("max");
						// Checked before the named enchantments, so a config entry whose display
						// name is "all" is never reached through that chain.
						if (args[0].equalsIgnoreCase("all")) {
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant.all"))) {
							case PERMISSIONS_TRUE:
								// isInt runs first, so the parse below only sees strings
								// Integer.parseInt already accepted.
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									// Example: with max 10, "/enchant all 5" sets each of the 22
									// keys of pmenchants to 5 and applies them; "/enchant all 11"
									// only sends "Too high of a number!" and changes nothing.
									if (level <= max) {
										pmenchants.put(
												Enchantment.ARROW_DAMAGE, level);
										pmenchants.put(Enchantment.ARROW_FIRE,
												level);
										pmenchants.put(
												Enchantment.ARROW_INFINITE, level);
										pmenchants.put(
												Enchantment.ARROW_KNOCKBACK, level);
										pmenchants.put(Enchantment.DAMAGE_ALL,
												level);
										pmenchants.put(
												Enchantment.DAMAGE_ARTHROPODS,
												level);
										pmenchants.put(
												Enchantment.DAMAGE_UNDEAD, level);
										pmenchants
												.put(Enchantment.DIG_SPEED, level);
										pmenchants.put(Enchantment.DURABILITY,
												level);
										pmenchants.put(Enchantment.FIRE_ASPECT,
												level);
										pmenchants.put(Enchantment.KNOCKBACK,
												level);
										pmenchants.put(
												Enchantment.LOOT_BONUS_BLOCKS,
												level);
										pmenchants.put(
												Enchantment.LOOT_BONUS_MOBS, level);
										pmenchants.put(Enchantment.OXYGEN, level);
										pmenchants
												.put(Enchantment.PROTECTION_ENVIRONMENTAL,
														level);
										pmenchants
												.put(Enchantment.PROTECTION_EXPLOSIONS,
														level);
										pmenchants.put(
												Enchantment.PROTECTION_FALL, level);
										pmenchants.put(
												Enchantment.PROTECTION_FIRE, level);
										pmenchants
												.put(Enchantment.PROTECTION_PROJECTILE,
														level);
										pmenchants.put(Enchantment.SILK_TOUCH,
												level);
										pmenchants.put(Enchantment.THORNS, level);
										pmenchants.put(
												Enchantment.WATER_WORKER, level);
										// The map is filled before the hand is checked, so an
										// empty hand still leaves pmenchants holding the new
										// level.
										ItemStack hand = p.getItemInHand();
										Material h = hand.getType();
										if (hand != null && h != Material.AIR) {
											hand.addUnsafeEnchantments(pmenchants);
											p.sendMessage(success);
											for (AEEffect aee : ae
													.getActiveEffects()) {
												p.getWorld()
														.playEffect(
																p.getLocation(),
																aee.getEffect(),
																ae.getConfig()
																		.getInt("radius"));
											}
											// Logging is optional and controlled by the boolean at
											// "logger.command-prompt" in the plugin config.
											if (ae.getConfig().getBoolean(
													"logger.command-prompt"))
												ae.log.info(p.getName()
														+ " just enchanted an item with everything!");
										} else {
											// The AIR test is repeated here so the "Nothing is
											// selected!" message is sent only for an empty hand.
											if (hand != null
													&& h == Material.AIR) {
												p.sendMessage(ChatColor.DARK_RED
														+ "Nothing is selected!");
											}
										}
									} else if (level > max) {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number!");
									}
								} else {
									// A non-integer level such as "five" is echoed back to the
									// player, and with logging on the attempt is recorded with the
									// player's name.
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						}

						/**
						 * Contains remove message.
						 */
						if (args[0].equalsIgnoreCase("remove")) {
							// Set only when a configured name equals args[1] ignoring case; when
							// several keys match that way, the last one seen in the HashMap's
							// iteration order is kept.
							String match = null;
							Enchantment enchant;

							// The node ends with args[1] as typed, so "remove Sharpness" and
							// "remove sharpness" check different node strings.
							switch (checkPermissions(
									p,
									new Permission(
											"arcaneenchants.enchant.remove."
													+ args[1]))) {
							case PERMISSIONS_TRUE:
								// A linear scan is used instead of names.get so the typed name can
								// differ in case from the configured one.
								for (String name : names.keySet()) {
									if (name.equalsIgnoreCase(args[1]))
										match = name;
								}
								if (match == null) {
									p.sendMessage(ChatColor.RED
											+ "Cannot match argument with an enchantment!");
									// An unknown name returns false right after the red message,
									// so Bukkit also shows usage.
									return false;
								}
								// Resolves the configured display name to the Bukkit enchantment
								// through the map built at the start of the call.
								enchant = names.get(match);
								if (p.getItemInHand() != null
										&& p.getItemInHand().getType() != Material.AIR) {
									// Only an enchantment the held item already carries is
									// removed; otherwise the player is told it is absent and the
									// item stays as it was.
									if (p.getItemInHand().getEnchantments()
											.containsKey(enchant)) {
										p.getItemInHand()
												.removeEnchantment(enchant);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
										// A successful removal plays the effects and returns true
										// without sending any chat reply.
										return true;
									} else {
										p.sendMessage(ChatColor.BLUE
												+ "The item you are holding does not have the specified enchantment.");
									}
								} else {
									p.sendMessage(ChatColor.DARK_RED
											+ "Nothing is selected!");
									return false;
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
						}
						/**
						 * Contains enchantment messages.
						 */
						if (args[0].equalsIgnoreCase(aquaaffinity)
								|| args[0].equals("6")) {
							// Each branch of this chain matches args[0] either to a configured
							// name ignoring case or to a fixed digit token exactly. It checks the
							// node "arcaneenchants.enchant." plus the configured name, even when
							// the token matched, and sets one enchantment on the held item to the
							// given level if it is an int no greater than max. The chain is tried
							// in order, so if two configured names are equal ignoring case, only
							// the earlier branch is ever reached.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + aquaaffinity))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										// Unsafe adding replaces any existing aqua affinity level
										// with the new one, whatever the item type.
										hand.addUnsafeEnchantment(
												Enchantment.WATER_WORKER, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									// This log line is written after the level test whether or not
									// the enchantment was applied.
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ aquaaffinity);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
									// Unlike its sibling branches, a non-integer level here
									// returns false, so Bukkit also shows the usage text.
									return false;
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(bane)
								|| args[0].equalsIgnoreCase("18")) {
							// Same flow for the configured bane name or token "18", writing
							// DAMAGE_ARTHROPODS; its token test uses equalsIgnoreCase, which
							// behaves like equals for a digit string.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + bane))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.DAMAGE_ARTHROPODS,
												level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ bane);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(blastprot)
								|| args[0].equals("3")) {
							// Blast protection branch, matched by its configured name or the token
							// "3", sets PROTECTION_EXPLOSIONS; a level above max only sends "Too
							// high of a number".
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + blastprot))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.PROTECTION_EXPLOSIONS,
												level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ blastprot);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(efficiency)
								|| args[0].equals("32")) {
							// Efficiency branch (name or "32") sets DIG_SPEED. Example: with max
							// 10 and the config name "efficiency", "/enchant efficiency 7" leaves
							// the held pickaxe at level 7 even if it already had a higher level.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + efficiency))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.DIG_SPEED, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ efficiency);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(featherfalling)
								|| args[0].equals("2")) {
							// Feather falling branch (name or "2") sets PROTECTION_FALL on
							// whatever is held, since unsafe adding does not restrict items to
							// boots.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + featherfalling))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.PROTECTION_FALL, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ featherfalling);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(fire)
								|| args[0].equals("20")) {
							// Fire aspect branch (name or "20") sets FIRE_ASPECT; the node is
							// checked under the configured name, so renaming it in config also
							// changes the node players need.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + fire))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.FIRE_ASPECT, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ fire);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(fireprot)
								|| args[0].equals("1")) {
							// Fire protection branch (name or "1") sets PROTECTION_FIRE, replacing
							// any level the item already had.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + fireprot))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.PROTECTION_FIRE, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ fireprot);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(flame)
								|| args[0].equals("50")) {
							// Flame branch (name or "50") sets ARROW_FIRE at the requested level
							// on the held item.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + flame))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.ARROW_FIRE, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ flame);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(fortune)
								|| args[0].equals("35")) {
							// Fortune branch (name or "35") sets LOOT_BONUS_BLOCKS; the level must
							// pass isInt, so "3000000000" is reported as not recognized rather
							// than too high.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + fortune))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.LOOT_BONUS_BLOCKS,
												level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ fortune);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(infinity)
								|| args[0].equals("51")) {
							// Infinity branch (name or "51") sets ARROW_INFINITE at any level up
							// to max.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + infinity))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.ARROW_INFINITE, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ infinity);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(knockback)
								|| args[0].equals("19")) {
							// Knockback branch (name or "19") sets KNOCKBACK; as in the other
							// branches, the level is parsed with a leading sign allowed, so "+2"
							// is read as 2.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + knockback))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.KNOCKBACK, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ knockback);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(looting)
								|| args[0].equals("21")) {
							// Looting branch (name or "21") sets LOOT_BONUS_MOBS on the held item.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + looting))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.LOOT_BONUS_MOBS, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ looting);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(power)
								|| args[0].equals("48")) {
							// Power branch (name or "48") sets ARROW_DAMAGE. Example: with max 5,
							// "/enchant 48 5" applies level 5, and "/enchant 48 6" only replies
							// "Too high of a number".
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + power))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.ARROW_DAMAGE, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ power);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(projectileprot)
								|| args[0].equals("4")) {
							// Projectile protection branch (name or "4") sets
							// PROTECTION_PROJECTILE.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + projectileprot))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.PROTECTION_PROJECTILE,
												level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ projectileprot);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(prot)
								|| args[0].equals("0")) {
							// Protection branch (name or "0") sets PROTECTION_ENVIRONMENTAL; "0"
							// here is the first argument, while the level still comes from
							// args[1].
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + prot))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.PROTECTION_ENVIRONMENTAL,
												level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ prot);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(punch)
								|| args[0].equals("49")) {
							// Punch branch (name or "49") sets ARROW_KNOCKBACK.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + punch))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.ARROW_KNOCKBACK, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ punch);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(respiration)
								|| args[0].equals("5")) {
							// Respiration branch (name or "5") sets OXYGEN at the requested level.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + respiration))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.OXYGEN, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ respiration);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(sharpness)
								|| args[0].equals("16")) {
							// Sharpness branch (name or "16") sets DAMAGE_ALL. Example: with max
							// 10 and the config name "sharpness", "/enchant SHARPNESS 7" matches
							// ignoring case and sets level 7.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + sharpness))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.DAMAGE_ALL, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ sharpness);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(silktouch)
								|| args[0].equals("33")) {
							// Silk touch branch (name or "33") sets SILK_TOUCH at any level up to
							// max, unlike the fixed level 1 used for shears by "natural".
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + silktouch))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.SILK_TOUCH, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ silktouch);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(smite)
								|| args[0].equals("17")) {
							// Smite branch (name or "17") sets DAMAGE_UNDEAD.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + smite))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.DAMAGE_UNDEAD, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ smite);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(thorns)
								|| args[0].equals("7")) {
							// Thorns branch (name or "7") sets THORNS.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + thorns))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.THORNS, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ thorns);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase(unbreaking)
								|| args[0].equals("34")) {
							// Unbreaking branch (name or "34") sets DURABILITY.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant." + unbreaking))) {
							case PERMISSIONS_TRUE:
								if (isInt(args[1])) {
									int level = 1;
									try {
										level = Integer.valueOf(args[1]);
									} catch (NumberFormatException e) {
									}
									if (level <= max) {
										ItemStack hand = p.getItemInHand();
										hand.addUnsafeEnchantment(
												Enchantment.DURABILITY, level);
										p.sendMessage(success);
										for (AEEffect aee : ae
												.getActiveEffects()) {
											p.getWorld()
													.playEffect(
															p.getLocation(),
															aee.getEffect(),
															ae.getConfig()
																	.getInt("radius"));
										}
									} else {
										p.sendMessage(ChatColor.AQUA
												+ "Too high of a number");
									}

									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info(p.getName()
												+ " just enchanted an item with "
												+ unbreaking);
								} else {
									p.sendMessage(ChatColor.BLUE + args[1]
											+ ChatColor.AQUA
											+ " is not recognized!");
									if (ae.getConfig().getBoolean(
											"logger.command-prompt"))
										ae.log.info("Caught invalid enchant syntax cast by "
												+ p.getName());
								}
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						} else if (args[0].equalsIgnoreCase("random")) {
							// "/enchant random <anything>" ignores args[1], hands the held item to
							// a new RandomEnchant built with the plugin, and then reports the
							// item's material in the reply.
							switch (checkPermissions(p, new Permission(
									"arcaneenchants.enchant.random"))) {
							case PERMISSIONS_TRUE:
								RandomEnchant mechanism = new RandomEnchant(ae);
								mechanism.enchant(p.getItemInHand());
								p.sendMessage(ChatColor.BLUE
										+ "" + p.getItemInHand().getType() + ChatColor.YELLOW + " enchanted randomly!");
								break;
							case PERMISSIONS_NONE:
								p.sendMessage(StringUtil
										.getNoPermissionMessage());
								break;
							}
							return true;
						}

					} else if (args.length >= 3) {
						// Three or more arguments get this reply and then reach the final return
						// false; one- or two-argument forms that match no branch also end there,
						// without a reply.
						p.sendMessage(StringUtil.getPrefix() + ChatColor.DARK_RED + " Impossible!");
					}
				}
			} else if (!p.hasPermission("arcaneenchants.enchant")) {
				// Players lacking the base node get the shared no-permission text, and the method
				// still ends with return false.
				p.sendMessage(StringUtil.getNoPermissionMessage());
			}
		} else {
			sender.sendMessage(StringUtil.getPrefix() + ChatColor.RED + " Hmm?");
		}
		// Shared exit for every path that did not return earlier.
		return false;
	}

	/**
	 * Fills {@code maxenchants} with the configured maximum enchantment level.
	 * Throws an {@code EnchantmentLevelException} if that level is not between
	 * 1 and 30000.
	 */
	private boolean designateEnchants() {
		// Example: with max 10, each of the 22 keys is set to 10; with max 0 or 30001, the
		// exception leaves onCommand before any reply is sent.
		int max = ae.getConfig().getInt("max");
		if (max >= 1 && max <= 30000) {
			maxenchants.put(Enchantment.ARROW_DAMAGE, max);
			maxenchants.put(Enchantment.ARROW_FIRE, max);
			maxenchants.put(Enchantment.ARROW_INFINITE, max);
			maxenchants.put(Enchantment.ARROW_KNOCKBACK, max);
			maxenchants.put(Enchantment.DAMAGE_ALL, max);
			maxenchants.put(Enchantment.DAMAGE_ARTHROPODS, max);
			maxenchants.put(Enchantment.DAMAGE_UNDEAD, max);
			maxenchants.put(Enchantment.DIG_SPEED, max);
			maxenchants.put(Enchantment.DURABILITY, max);
			maxenchants.put(Enchantment.FIRE_ASPECT, max);
			maxenchants.put(Enchantment.KNOCKBACK, max);
			maxenchants.put(Enchantment.LOOT_BONUS_BLOCKS, max);
			maxenchants.put(Enchantment.LOOT_BONUS_MOBS, max);
			maxenchants.put(Enchantment.OXYGEN, max);
			maxenchants.put(Enchantment.PROTECTION_ENVIRONMENTAL, max);
			maxenchants.put(Enchantment.PROTECTION_EXPLOSIONS, max);
			maxenchants.put(Enchantment.PROTECTION_FALL, max);
			maxenchants.put(Enchantment.PROTECTION_FIRE, max);
			maxenchants.put(Enchantment.PROTECTION_PROJECTILE, max);
			maxenchants.put(Enchantment.SILK_TOUCH, max);
			maxenchants.put(Enchantment.THORNS, max);
			maxenchants.put(Enchantment.WATER_WORKER, max);
		} else
			throw new EnchantmentLevelException();
		return true;
	}

	/**
	 * True for any string Integer.parseInt accepts, including signed forms such as "-3" or "+3";
	 * false for "3.5", "", null or values outside the int range.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Fills {@code swordenchants}, used by {@code /enchant natural}.
	 */
	private void designateSwordEnchants() {
		// Fixed levels: 5 for the three damage enchantments, 3 for unbreaking and looting, 2 for
		// fire aspect and knockback.
		swordenchants.put(Enchantment.DAMAGE_ALL, 5);
		swordenchants.put(Enchantment.DAMAGE_ARTHROPODS, 5);
		swordenchants.put(Enchantment.DAMAGE_UNDEAD, 5);
		swordenchants.put(Enchantment.DURABILITY, 3);
		swordenchants.put(Enchantment.FIRE_ASPECT, 2);
		swordenchants.put(Enchantment.KNOCKBACK, 2);
		swordenchants.put(Enchantment.LOOT_BONUS_MOBS, 3);
	}

	/**
	 * Fills {@code toolenchants}, used by {@code /enchant natural}.
	 */
	private void designateToolEnchants() {
		// Efficiency 5, unbreaking 3, fortune 3 and silk touch 1 are all applied together to every
		// matching tool.
		toolenchants.put(Enchantment.DIG_SPEED, 5);
		toolenchants.put(Enchantment.DURABILITY, 3);
		toolenchants.put(Enchantment.LOOT_BONUS_BLOCKS, 3);
		toolenchants.put(Enchantment.SILK_TOUCH, 1);
	}

	/**
	 * Fills {@code bowenchants}, used by {@code /enchant natural}.
	 */
	private void designateBowEnchants() {
		// Power 5, flame 1, infinity 1, punch 2 and unbreaking 3.
		bowenchants.put(Enchantment.ARROW_DAMAGE, 5);
		bowenchants.put(Enchantment.ARROW_FIRE, 1);
		bowenchants.put(Enchantment.ARROW_INFINITE, 1);
		bowenchants.put(Enchantment.ARROW_KNOCKBACK, 2);
		bowenchants.put(Enchantment.DURABILITY, 3);
	}

	/**
	 * Fills {@code armorenchants}, used by {@code /enchant natural}.
	 */
	private void designateArmorEnchants() {
		// Nine enchantments applied to every armor piece: the five protections at 4, unbreaking,
		// respiration and thorns at 3, and aqua affinity at 1.
		armorenchants.put(Enchantment.DURABILITY, 3);
		armorenchants.put(Enchantment.OXYGEN, 3);
		armorenchants.put(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		armorenchants.put(Enchantment.PROTECTION_EXPLOSIONS, 4);
		armorenchants.put(Enchantment.PROTECTION_FALL, 4);
		armorenchants.put(Enchantment.PROTECTION_FIRE, 4);
		armorenchants.put(Enchantment.PROTECTION_PROJECTILE, 4);
		armorenchants.put(Enchantment.THORNS, 3);
		armorenchants.put(Enchantment.WATER_WORKER, 1);
	}

	/**
	 * The two outcomes of checkPermissions; the switches in onCommand handle both, so none needs a
	 * default case.
	 */
	private enum AEPermissions {
		PERMISSIONS_TRUE, PERMISSIONS_NONE;
	}

	/**
	 * Returns PERMISSIONS_TRUE only when the player has the given node. hasPermission(Permission)
	 * falls back to that object's default when the player has no explicit value. On success it
	 * also links the checked node as a child of a new base-node Permission object built on each
	 * call.
	 */
	public AEPermissions checkPermissions(Player p, Permission perm) {
		Permission parent = new Permission("arcaneenchants.enchant");
		if (p.hasPermission(perm)) {
			perm.addParent(parent, true);
			return AEPermissions.PERMISSIONS_TRUE;
		} else
			return AEPermissions.PERMISSIONS_NONE;

	}
}
