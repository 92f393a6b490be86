/*
 * Handles the in-game /enchant command, which changes the enchantments on the item a player holds
 * in one of five ways: every enchantment type at once, a random set, removal, a fixed "natural"
 * set chosen by item material, or one enchantment by name. onCommand routes on the first argument,
 * checks a permission node through checkPermissions, edits the held ItemStack, and then sends a
 * success message and plays effects. The level cap max is read by startup, and the branches that
 * take a level read it afterwards. The per-item enchantment maps are instance state that
 * initNatural fills before each natural enchant.
 */
package me.weltanor.enchanting.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.weltanor.enchanting.ArcaneEnchants;
import me.weltanor.enchanting.util.AEEffect;
import me.weltanor.enchanting.util.AEEnchantType;
import me.weltanor.enchanting.util.ConfigParser;
import me.weltanor.enchanting.util.EnchantmentLevelException;
import me.weltanor.enchanting.util.NoSuchEnchantmentException;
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

public class MainEnchants implements CommandExecutor {
    /**
     * Plugin instance that supplies the config, the logger and the list of active effects.
     */
    private ArcaneEnchants ae;
    /**
     * Highest level a player may request. It is set only by startup, and until then it keeps its
     * default of 0, so every explicit level fails the 1..max check.
     */
    private int max;

    /**
     * Enchantment-to-level tables for the natural branch, one per item group. They start empty and
     * are filled by initNatural on each natural command.
     */
    private Map<Enchantment, Integer> swordenchants = new HashMap<Enchantment, Integer>();
    private Map<Enchantment, Integer> toolenchants = new HashMap<Enchantment, Integer>();
    private Map<Enchantment, Integer> bowenchants = new HashMap<Enchantment, Integer>();
    private Map<Enchantment, Integer> armorenchants = new HashMap<Enchantment, Integer>();
    private Map<Enchantment, Integer> fishingenchants = new HashMap<Enchantment, Integer>();

    public MainEnchants(ArcaneEnchants ae) {
        this.ae = ae;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players hold an item in hand, so any other sender gets a refusal and false.
        if (!(sender instanceof Player)) {
            sender.sendMessage(StringUtil.getPrefix() + ChatColor.RED + " Get out of here, Console!");
            return false;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("enchant")) {

            // With no arguments, both usage forms are shown and false is returned.
            if (args.length == 0) {
                // /enchant
                p.sendMessage(StringUtil.getInvalidArgsMessage("enchant [ench/all/natural/random] (level)"));
                p.sendMessage(ChatColor.GRAY + "Or: /enchant [remove] (enchantment)");
                return false;
            }

            // The keywords all, random, remove and natural are matched case-insensitively before
            // the enchantment-name fallback. So an enchantment whose lookup name equals a keyword
            // could not be reached through the fallback.
            if (args[0].equalsIgnoreCase("all")) {
                // /enchant all
                switch (checkPermissions(p, "arcaneenchants.enchant.all")) {
                    // Inside the switch, each break leaves only the switch, and the branch still
                    // returns true below.
                    case PERMISSIONS_TRUE:
                        ItemStack hand = p.getItemInHand();
                        Material h = hand.getType();
                        if (hand != null) {
                            if (h == Material.AIR) {
                                p.sendMessage(ChatColor.DARK_RED + "Nothing is selected!");
                            }
                            if (h != Material.AIR) {
                                // With no level argument, each AEEnchantType is applied at max,
                                // bypassing Bukkit's per-item and level checks through
                                // addUnsafeEnchantment.
                                if (args.length == 1) {
                                    List<Enchantment> es = new ArrayList<Enchantment>();
                                    for (AEEnchantType type : AEEnchantType.values()) {
                                        hand.addUnsafeEnchantment(type.getEnchantment(), max);
                                        es.add(type.getEnchantment());
                                    }
                                    p.sendMessage(success(p, es));
                                    playEffect(p);
                                    if (ae.getConfig().getBoolean("logger.command-prompt")) {
                                        ae.log.info(p.getName() + " just enchanted an item with everything at level: " + max);
                                    }
                                } else if (args.length == 2) {
                                    try {
                                        int level = Integer.parseInt(args[1]);
                                        // Accepts only 1..max. For example, with max 10 a level of
                                        // 0 or 11 gets the "exceeds maximum" message and nothing
                                        // is applied.
                                        if (level > max || level < 1) {
                                            p.sendMessage(StringUtil.getPrefix() + ChatColor.AQUA + " Input number exceeds maximum value.");
                                            break;
                                        }
                                        List<Enchantment> es = new ArrayList<Enchantment>();
                                        for (AEEnchantType type : AEEnchantType.values()) {
                                            hand.addUnsafeEnchantment(type.getEnchantment(), level);
                                            es.add(type.getEnchantment());
                                        }
                                        p.sendMessage(success(p, es));
                                        playEffect(p);
                                        if (ae.getConfig().getBoolean("logger.command-prompt")) {
                                            ae.log.info(p.getName() + " just enchanted an item with everything at level: " + level);
                                        }
                                    } catch (NumberFormatException nfe) {
                                        p.sendMessage(StringUtil.getInvalidArgsMessage("enchant [all] (level)"));
                                        p.sendMessage(StringUtil.getPrefix() + ChatColor.GRAY + " The following argument is not recognized: " + ChatColor.AQUA + args[1]);
                                        break;
                                    }
                                } else {
                                    p.sendMessage(StringUtil.getInvalidArgsMessage("enchant [all] (level)"));
                                    break;
                                }
                            }
                        }
                        break;
                    case PERMISSIONS_NONE:
                        p.sendMessage(StringUtil.getNoPermissionMessage());
                        break;
                }
                return true;
            }
            if (args[0].equalsIgnoreCase("random")) {
                // /enchant random
                switch (checkPermissions(p, "arcaneenchants.enchant.random")) {
                    case PERMISSIONS_TRUE:
                        // Every existing enchantment is stripped before the item-type check. The
                        // new set therefore replaces the old one rather than adding to it.
                        Map<Enchantment, Integer> enchants = p.getItemInHand().getEnchantments();
                        for (Enchantment e : enchants.keySet()) {
                            p.getItemInHand().removeEnchantment(e);
                        }
                        if (p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR) {
                            // RandomEnchant picks and applies the enchantments and returns the map
                            // it applied, which is then reported to the player.
                            RandomEnchant mechanism = new RandomEnchant(ae);
                            Map<Enchantment, Integer> eMap = mechanism.enchant(p.getItemInHand());
                            p.sendMessage(success(p, eMap));
                            playEffect(p);
                            if (ae.getConfig().getBoolean("logger.command-prompt")) {
                                ae.log.info(p.getName() + " just random enchanted an item.");
                            }
                        } else {
                            p.sendMessage(StringUtil.getPrefix() + ChatColor.DARK_RED + " Nothing is selected!");
                            break;
                        }
                        break;
                    case PERMISSIONS_NONE:
                        p.sendMessage(StringUtil.getNoPermissionMessage());
                        break;
                }
                return true;
            }
            if (args[0].equalsIgnoreCase("remove")) {
                // /enchant remove
                switch (checkPermissions(p, "arcaneenchants.enchant.remove")) {
                    case PERMISSIONS_TRUE:
                        ItemStack hand = p.getItemInHand();
                        // An empty hand or air gets the no-selection message.
                        if (hand != null && hand.getType() != Material.AIR) {
                            // This is the one branch that returns false after a permission check
                            // passes, and it does so when there is nothing to remove.
                            if (hand.getEnchantments().isEmpty()) {
                                p.sendMessage(StringUtil.getPrefix() + ChatColor.DARK_RED + " No enchantments to remove.");
                                return false;
                            }
                            // Exactly two arguments remove one named enchantment. Any other count
                            // falls through to removing everything.
                            if (args.length == 2) {
                                // /enchant remove (enchantment)
                                try {
                                    // ConfigParser maps the typed name to an Enchantment, or
                                    // throws NoSuchEnchantmentException, which is reported as
                                    // unrecognised.
                                    Enchantment enchant = ConfigParser.getEnchantment(args[1]);
                                    // Asking to remove an enchantment the item lacks leaves the
                                    // item unchanged and tells the player.
                                    if (hand.getEnchantments().containsKey(enchant)) {
                                        hand.removeEnchantment(enchant);
                                        p.sendMessage(StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA + " removed " + enchant.getName() + ".");
                                        playEffect(p);
                                    } else {
                                        p.sendMessage(StringUtil.getPrefix() + ChatColor.DARK_RED + " The item does not have " + enchant.getName() + ".");
                                    }
                                } catch (NoSuchEnchantmentException e) {
                                    p.sendMessage(StringUtil.getPrefix() + " " + ChatColor.BLUE + args[1] + ChatColor.AQUA + " is not recognized!");
                                }
                                break;
                            }
                            // Every enchantment key on the item is removed one by one, which
                            // clears the item.
                            Map<Enchantment, Integer> enchants = hand.getEnchantments();
                            Set<Enchantment> eList = enchants.keySet();
                            for (Enchantment e : eList) {
                                hand.removeEnchantment(e);
                            }
                            p.sendMessage(StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA + " removed all enchantments.");
                            playEffect(p);
                            if (ae.getConfig().getBoolean("logger.command-prompt")) {
                                ae.log.info(p.getName() + " just removed an item's enchantments.");
                            }
                        } else {
                            p.sendMessage(StringUtil.getNoSelection());
                            break;
                        }
                        break;
                    case PERMISSIONS_NONE:
                        p.sendMessage(StringUtil.getNoPermissionMessage());
                        break;
                }
                return true;
            }
            if (args[0].equalsIgnoreCase("natural")) {
                // /enchant natural
                switch (checkPermissions(p, "arcaneenchants.enchant.natural")) {
                    case PERMISSIONS_TRUE:
                        // The tables are refilled on every call. Since put overwrites an existing
                        // key, repeated calls leave the same contents rather than growing them.
                        initNatural();
                        ItemStack hand = p.getItemInHand();
                        Material h = hand.getType();
                        // The material tests run in order and each match ends with break, so
                        // exactly one table is applied. Fishing rods use addEnchantments, which
                        // keeps Bukkit's applicability and level checks, while the other tables
                        // use the unsafe variant.
                        if (h == Material.FISHING_ROD) {
                            hand.addEnchantments(fishingenchants);
                            p.sendMessage(success(p, fishingenchants));
                            playEffect(p);
                            break;
                        }
                        // All five sword materials get the sword table. For example, a
                        // DIAMOND_SWORD receives sharpness-type damage at 5, fire aspect at 2 and
                        // so on.
                        if (h == Material.GOLD_SWORD || h == Material.DIAMOND_SWORD || h == Material.STONE_SWORD || h == Material.WOOD_SWORD || h == Material.IRON_SWORD) {
                            hand.addUnsafeEnchantments(swordenchants);
                            p.sendMessage(success(p, swordenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.BOW) {
                            hand.addUnsafeEnchantments(bowenchants);
                            p.sendMessage(success(p, bowenchants));
                            playEffect(p);
                            break;
                        }
                        // The five armour materials (diamond, iron, gold, leather, chainmail) each
                        // have their own test, but all of them apply the same armorenchants table.
                        if (h == Material.DIAMOND_HELMET || h == Material.DIAMOND_CHESTPLATE ||
                                h == Material.DIAMOND_LEGGINGS || h == Material.DIAMOND_BOOTS) {
                            hand.addUnsafeEnchantments(armorenchants);
                            p.sendMessage(success(p, armorenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.IRON_HELMET || h == Material.IRON_CHESTPLATE ||
                                h == Material.IRON_LEGGINGS || h == Material.IRON_BOOTS) {
                            hand.addUnsafeEnchantments(armorenchants);
                            p.sendMessage(success(p, armorenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.GOLD_HELMET || h == Material.GOLD_CHESTPLATE ||
                                h == Material.GOLD_LEGGINGS || h == Material.GOLD_BOOTS) {
                            hand.addUnsafeEnchantments(armorenchants);
                            p.sendMessage(success(p, armorenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.LEATHER_HELMET || h == Material.LEATHER_CHESTPLATE ||
                                h == Material.LEATHER_LEGGINGS || h == Material.LEATHER_BOOTS) {
                            hand.addUnsafeEnchantments(armorenchants);
                            p.sendMessage(success(p, armorenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.CHAINMAIL_HELMET || h == Material.CHAINMAIL_CHESTPLATE ||
                                h == Material.CHAINMAIL_LEGGINGS || h == Material.CHAINMAIL_BOOTS) {
                            hand.addUnsafeEnchantments(armorenchants);
                            p.sendMessage(success(p, armorenchants));
                            playEffect(p);
                            break;
                        }
                        // Axes, pickaxes and spades of every material share toolenchants, which
                        // holds silk touch and looting-for-blocks together.
                        if (h == Material.DIAMOND_AXE || h == Material.DIAMOND_PICKAXE ||
                                h == Material.DIAMOND_SPADE) {
                            hand.addUnsafeEnchantments(toolenchants);
                            p.sendMessage(success(p, toolenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.IRON_AXE || h == Material.IRON_PICKAXE ||
                                h == Material.IRON_SPADE) {
                            hand.addUnsafeEnchantments(toolenchants);
                            p.sendMessage(success(p, toolenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.GOLD_AXE || h == Material.GOLD_PICKAXE ||
                                h == Material.GOLD_SPADE) {
                            hand.addUnsafeEnchantments(toolenchants);
                            p.sendMessage(success(p, toolenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.STONE_AXE || h == Material.STONE_PICKAXE ||
                                h == Material.STONE_SPADE) {
                            hand.addUnsafeEnchantments(toolenchants);
                            p.sendMessage(success(p, toolenchants));
                            playEffect(p);
                            break;
                        }
                        if (h == Material.WOOD_AXE || h == Material.WOOD_PICKAXE ||
                                h == Material.WOOD_SPADE) {
                            hand.addUnsafeEnchantments(toolenchants);
                            p.sendMessage(success(p, toolenchants));
                            playEffect(p);
                            break;
                        }
                        // Shears get only silk touch at level 1, through the checked
                        // addEnchantment.
                        if (h == Material.SHEARS) {
                            hand.addEnchantment(Enchantment.SILK_TOUCH, 1);
                            p.sendMessage(success(p, Enchantment.SILK_TOUCH));
                            playEffect(p);
                            break;
                        }
                        // Air is reported as no selection. Any other unmatched material, for
                        // example a stick, is named in a failure message.
                        if (h == Material.AIR) {
                            p.sendMessage(StringUtil.getNoSelection());
                        } else {
                            p.sendMessage(StringUtil.getPrefix() + ChatColor.DARK_RED + " Failed to naturally enchant: " + ChatColor.BOLD + h.name());
                        }
                        break;
                    case PERMISSIONS_NONE:
                        p.sendMessage(StringUtil.getNoPermissionMessage());
                        break;
                }
                return true;
            }

            // Single enchantment by name
            try {
                // The name is resolved before the argument count is checked. An unknown first word
                // therefore produces the usage message whatever follows it.
                Enchantment enchant = ConfigParser.getEnchantment(args[0]);
                if (args.length < 2) {
                    p.sendMessage(StringUtil.getPrefix() + ChatColor.DARK_RED + " Specify the enchantment level.");
                    return false;
                }

                if (args.length > 2) {
                    p.sendMessage(StringUtil.getInvalidArgsMessage("enchant [ench] (level)"));
                    return false;
                }
                // isInteger guards parseInt, so "3" passes while "3.5" or an out-of-int-range
                // value is reported as not recognised.
                if (isInteger(args[1])) {
                    int level = Integer.parseInt(args[1]);
                    ItemStack hand = p.getItemInHand();
                    if (hand != null && hand.getType() != Material.AIR) {
                        // The permission node is built from the lowercased typed name. For
                        // example, "/enchant Sharpness 3" checks
                        // "arcaneenchants.enchant.sharpness", or the parent node.
                        switch (checkPermissions(p, "arcaneenchants.enchant." + args[0].toLowerCase())) {
                            case PERMISSIONS_TRUE:
                                // Levels outside 1..max are rejected. With max 1000, a level of
                                // 1000 is applied unchecked, above the vanilla limits.
                                if (level >= 1 && level <= max) {
                                    hand.addUnsafeEnchantment(enchant, level);
                                    p.sendMessage(success(p, enchant));
                                    playEffect(p);
                                    if (ae.getConfig().getBoolean("logger.command-prompt")) {
                                        ae.log.info(p.getName() + " just enchanted an item with " + enchant);
                                    }
                                } else {
                                    p.sendMessage(StringUtil.getPrefix() + ChatColor.AQUA + " Input number exceeds maximum value.");
                                }
                                break;
                            case PERMISSIONS_NONE:
                                p.sendMessage(StringUtil.getNoPermissionMessage());
                                break;
                        }
                    } else {
                        p.sendMessage(StringUtil.getPrefix() + ChatColor.DARK_RED + " Nothing is selected!");
                    }
                } else {
                    p.sendMessage(StringUtil.getPrefix() + " " + ChatColor.BLUE + args[1] + ChatColor.AQUA + " is not recognized!");
                }
                return true;
            } catch (NoSuchEnchantmentException e) {
                p.sendMessage(StringUtil.getInvalidArgsMessage("enchant [ench] (level)"));
                return false;
            }
        }

        // Reached only when the command name is not "enchant". Returning false lets Bukkit show
        // the command's configured usage.
        return false;
    }

    /**
     * Plays each effect the plugin reports as active. POTION is placed three blocks above the
     * player with the config value "potionid" as its effect data, while every other effect plays
     * at the player's location with "radius" as its data.
     */
    private void playEffect(Player p) {
        for (AEEffect aee : ae.getActiveEffects()) {
            if (aee == AEEffect.POTION) { p.getWorld().playEffect(p.getLocation().add(0, 3, 0), aee.getEffect(), ae.getConfig().getInt("potionid")); }
            else { p.getWorld().playEffect(p.getLocation(), aee.getEffect(), ae.getConfig().getInt("radius")); }
        }
    }

    /**
     * Builds the chat line for a single enchantment, and shows "Nothing?" when given null.
     */
    private String success(Player p, Enchantment enchantment) {
        if (enchantment == null) {
            return StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA +
                            " enchanted an item with: " + ChatColor.GRAY + "Nothing?";
        }
        return StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA +
                        " enchanted an item with: " + ChatColor.GRAY + enchantment.getName();
    }

    /**
     * Joins the names into one phrase. The first name is bare, the last is prefixed ", and " and
     * the middle ones ", ". For example, [A, B, C] gives "A, B, and C", and two entries give "A,
     * and B". An empty list gives "Nothing?".
     */
    private String success(Player p, List<Enchantment> es) {
        String enchants = "";
        for (Enchantment e : es) {
            // Position is found with indexOf, which returns the first occurrence, so a name that
            // appears twice is formatted by its first position both times.
            if (es.indexOf(e) == 0) {
                enchants += e.getName();
            } else if (es.indexOf(e) == es.size() - 1) {
                enchants += ", and " + e.getName();
            } else {
                enchants += ", " + e.getName();
            }
        }
        if (enchants.equalsIgnoreCase("") || enchants == null) {
            return StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA +
                            " enchanted an item with: " + ChatColor.GRAY + "Nothing?";
        }
        return StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA +
                        " enchanted an item with: " + ChatColor.GRAY + enchants;
    }

    /**
     * Same joining as the list overload, applied to the map's keys. The levels are ignored, and
     * the names follow the map's own iteration order, which for a HashMap is not insertion order.
     */
    private String success(Player p, Map<Enchantment, Integer> es) {
        List<Enchantment> list = new ArrayList<Enchantment>();
        String enchants = "";
        for (Enchantment e : es.keySet()) {
            list.add(e);
        }
        for (Enchantment e : list) {
            if (list.indexOf(e) == 0) {
                enchants += e.getName();
            } else if (list.indexOf(e) == list.size() - 1) {
                enchants += ", and " + e.getName();
            } else {
                enchants += ", " + e.getName();
            }
        }
        if (enchants.equalsIgnoreCase("") || enchants == null) {
            return StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA +
                            " enchanted an item with: " + ChatColor.GRAY + "Nothing?";
        }
        return StringUtil.getPrefix() + " " + ChatColor.GOLD + p.getName() + ChatColor.AQUA +
                        " enchanted an item with: " + ChatColor.GRAY + enchants;
    }

    /**
     * Grants access if the player has either the specific node or the parent
     * "arcaneenchants.enchant". A player with only the parent therefore passes every check in this
     * class. The result is one of the two AEPermissions constants, which each caller's switch
     * handles.
     */
    public AEPermissions checkPermissions(Player p, String permission) {
        Permission perm = new Permission(permission);
        Permission parent = new Permission("arcaneenchants.enchant");

        if (p.hasPermission(perm) || p.hasPermission(parent)) {
            // Called only after the check has already passed, and it links the newly built
            // specific node under the parent with a true value.
            perm.addParent(parent, true);
            return AEPermissions.PERMISSIONS_TRUE;
        } else {
            return AEPermissions.PERMISSIONS_NONE;
        }
    }

    /**
     * Returns true exactly when Integer.parseInt accepts the string, so signs are allowed, while
     * empty strings, decimals and values past the int range give false.
     */
    private boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            return false;
        }

        return true;
    }

    /**
     * Must run before commands are handled, because it loads max from config key "max". A value
     * below 0 or above 30000 throws EnchantmentLevelException, so for example a config of 40000
     * stops startup with that exception.
     */
    public void startup() {
        max = ae.getConfig().getInt("max");
        if (max < 0 || max > 30000) {
            throw new EnchantmentLevelException();
        }
    }

    /**
     * Fills all five tables with fixed levels, whatever item is currently held.
     */
    private void initNatural() {
        designateSwordEnchants();
        designateToolEnchants();
        designateBowEnchants();
        designateArmorEnchants();
        designateFishingEnchants();
    }
    private void designateSwordEnchants() {
        // Swords get the three damage enchantments at 5, unbreaking at 3, fire aspect and
        // knockback at 2, and looting at 3.
        swordenchants.put(Enchantment.DAMAGE_ALL, 5);
        swordenchants.put(Enchantment.DAMAGE_ARTHROPODS, 5);
        swordenchants.put(Enchantment.DAMAGE_UNDEAD, 5);
        swordenchants.put(Enchantment.DURABILITY, 3);
        swordenchants.put(Enchantment.FIRE_ASPECT, 2);
        swordenchants.put(Enchantment.KNOCKBACK, 2);
        swordenchants.put(Enchantment.LOOT_BONUS_MOBS, 3);
    }
    private void designateToolEnchants() {
        // Tools get efficiency at 5, unbreaking and fortune at 3, and silk touch at 1.
        toolenchants.put(Enchantment.DIG_SPEED, 5);
        toolenchants.put(Enchantment.DURABILITY, 3);
        toolenchants.put(Enchantment.LOOT_BONUS_BLOCKS, 3);
        toolenchants.put(Enchantment.SILK_TOUCH, 1);
    }
    private void designateBowEnchants() {
        // Bows get power at 5, flame and infinity at 1, punch at 2, and unbreaking at 3.
        bowenchants.put(Enchantment.ARROW_DAMAGE, 5);
        bowenchants.put(Enchantment.ARROW_FIRE, 1);
        bowenchants.put(Enchantment.ARROW_INFINITE, 1);
        bowenchants.put(Enchantment.ARROW_KNOCKBACK, 2);
        bowenchants.put(Enchantment.DURABILITY, 3);
    }
    private void designateArmorEnchants() {
        // Armour gets unbreaking, respiration and thorns at 3, all five protection types at 4, and
        // aqua affinity at 1, on every armour piece alike.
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
    private void designateFishingEnchants() {
        // Fishing rods get lure and luck of the sea at 3.
        fishingenchants.put(Enchantment.LURE, 3);
        fishingenchants.put(Enchantment.LUCK, 3);
    }

    /**
     * The two outcomes of checkPermissions. Each switch in onCommand handles both constants.
     */
    private enum AEPermissions {
        PERMISSIONS_TRUE, PERMISSIONS_NONE
    }
}
