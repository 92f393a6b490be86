/*
 * Tests /enchant on the shared server: by config name or id, all, natural, random and remove, plus
 * permissions and bad input. Each result is read back from the messages and the held item's
 * enchantments.
 */
package me.weltanor.enchanting.commands;

import static me.weltanor.enchanting.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import example.ExampleServer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MainEnchantsTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with its own player
     * and an unenchanted diamond sword.
     */
    private final ExampleServer.Player player = player(Material.DIAMOND_SWORD, "arcaneenchants.enchant");

    private Map<Enchantment, Integer> held() {
        return player.getItemInHand().getEnchantments();
    }

    @Test
    void oneEnchantmentByItsConfigNameOrItsId() {
        assertTrue(run(player, "/enchant sharp 5").endsWith("enchanted an item with: DAMAGE_ALL"));
        // 2 is the id of PROTECTION_FALL, so a number is taken as an id. The second command adds
        // to the first rather than replacing it.
        assertTrue(run(player, "/enchant 2 3").endsWith("enchanted an item with: PROTECTION_FALL"));
        assertEquals(Map.of(Enchantment.DAMAGE_ALL, 5, Enchantment.PROTECTION_FALL, 3), held());
    }

    @Test
    void allAtTheConfigMaxOrAtTheLevelGiven() {
        run(player, "/enchant all");
        assertEquals(24, held().size());
        // With no level, each of the 24 gets the config max of 10; the second call sets all of
        // them to 3.
        assertEquals(Set.of(10), new HashSet<>(held().values()));
        run(player, "/enchant all 3");
        assertEquals(24, held().size());
        assertEquals(Set.of(3), new HashSet<>(held().values()));
    }

    @Test
    void naturalGivesTheItemsBestSet() {
        run(player, "/enchant natural");
        assertEquals(Map.of(Enchantment.DAMAGE_ALL, 5, Enchantment.DAMAGE_ARTHROPODS, 5, Enchantment.DAMAGE_UNDEAD, 5,
                Enchantment.DURABILITY, 3, Enchantment.FIRE_ASPECT, 2, Enchantment.KNOCKBACK, 2,
                Enchantment.LOOT_BONUS_MOBS, 3), held());

        player.setItemInHand(new ItemStack(Material.FISHING_ROD));
        run(player, "/enchant natural");
        // The sword's enchantments went with the old item, so only the rod's best pair is
        // expected.
        assertEquals(Map.of(Enchantment.LURE, 3, Enchantment.LUCK, 3), held());

        player.setItemInHand(new ItemStack(Material.SHEARS));
        assertTrue(run(player, "/enchant natural").endsWith("enchanted an item with: SILK_TOUCH"));
        assertEquals(Map.of(Enchantment.SILK_TOUCH, 1), held());

        player.setItemInHand(new ItemStack(Material.STICK));
        // An item with no natural set gets a failure naming its material and is left unenchanted.
        assertTrue(run(player, "/enchant natural").endsWith("Failed to naturally enchant: STICK"));
        assertTrue(held().isEmpty());
    }

    @Test
    void randomReplacesTheEnchantmentsWithTheOnesItNames() {
        player.getItemInHand().addUnsafeEnchantment(Enchantment.THORNS, 30000);
        String said = run(player, "/enchant random");
        // The names follow "with: " and are split on a comma, or a comma plus "and". For example,
        // "LURE, LUCK, and THORNS" gives LURE, LUCK and THORNS.
        Set<String> named = new HashSet<>(Arrays.asList(said.substring(said.indexOf("with: ") + 6).split(", (and )?")));
        Set<String> added = new HashSet<>();
        held().forEach((enchantment, level) -> {
            added.add(enchantment.getName());
            assertTrue(level >= 1 && level <= 10, enchantment + " at " + level);
        });
        assertFalse(added.isEmpty());
        // The THORNS at 30000 added above must not survive out of range, and the item must hold
        // exactly the named set.
        assertEquals(named, added);
    }

    @Test
    void removeTakesOneEnchantmentOrAll() {
        run(player, "/enchant sharp 5");
        run(player, "/enchant 2 3");
        assertTrue(run(player, "/enchant remove sharp").endsWith("removed DAMAGE_ALL."));
        assertEquals(Map.of(Enchantment.PROTECTION_FALL, 3), held());
        // Removing an enchantment the item lacks, or a name not in the config, changes nothing.
        assertTrue(run(player, "/enchant remove sharp").endsWith("The item does not have DAMAGE_ALL."));
        assertTrue(run(player, "/enchant remove bogus").endsWith("bogus is not recognized!"));
        assertEquals(Map.of(Enchantment.PROTECTION_FALL, 3), held());
        assertTrue(run(player, "/enchant remove").endsWith("removed all enchantments."));
        assertTrue(held().isEmpty());
    }

    @Test
    void permissionsGoByTheCommandOrTheWholeOfEnchant() {
        ExampleServer.Player onlyAll = player(Material.DIAMOND_SWORD, "arcaneenchants.enchant.all");
        run(onlyAll, "/enchant all 1");
        assertEquals(24, onlyAll.getItemInHand().getEnchantments().size());
        // arcaneenchants.enchant.all grants only the all form. The refused commands leave the 24
        // enchantments as they were.
        assertEquals("[ArcaneEnchants] No permission to execute given command.", run(onlyAll, "/enchant natural"));
        assertEquals("[ArcaneEnchants] No permission to execute given command.", run(onlyAll, "/enchant sharp 1"));
        assertEquals(24, onlyAll.getItemInHand().getEnchantments().size());
        assertEquals("[ArcaneEnchants] Get out of here, Console!", run(CONSOLE, "/enchant all"));
    }

    @Test
    void badInputIsRefusedAndLeavesTheItemAlone() {
        assertTrue(run(player, "/enchant").contains("Invalid arguments."));
        assertTrue(run(player, "/enchant sharp 11").endsWith("Input number exceeds maximum value."));
        assertTrue(run(player, "/enchant all 11").endsWith("Input number exceeds maximum value."));
        assertTrue(run(player, "/enchant sharp x").endsWith("x is not recognized!"));
        // sharpness is no longer a name, since the seeded config renamed it sharp, so the usage
        // hint is shown.
        assertTrue(run(player, "/enchant sharpness 1").contains("Try: /enchant [ench] (level)"));
        assertTrue(held().isEmpty());

        player.setItemInHand(new ItemStack(Material.AIR));
        // An empty hand gives the message without the prefix for all, but with it for a single
        // enchantment.
        assertEquals("Nothing is selected!", run(player, "/enchant all"));
        assertEquals("[ArcaneEnchants] Nothing is selected!", run(player, "/enchant sharp 1"));
    }
}
