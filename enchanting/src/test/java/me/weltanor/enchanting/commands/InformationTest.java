/*
 * Tests /arcaneenchants on the shared server. run strips colour codes, so messages are compared as
 * plain text.
 */
package me.weltanor.enchanting.commands;

import static me.weltanor.enchanting.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import example.ExampleServer;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class InformationTest {

    @Test
    void showsNameVersionAndAuthorFromPluginYml() {
        assertTrue(run(CONSOLE, "/arcaneenchants").startsWith("[ArcaneEnchants] ArcaneEnchants version 1.0 by Weltanor"));
        assertTrue(run(CONSOLE, "/arcaneenchants what").contains("Try: /arcaneenchants [reload]"));
    }

    @Test
    void reloadDisablesAndEnablesThePluginOverTheConfigOnDisk() throws Exception {
        ExampleServer.Player player = player(Material.DIAMOND_SWORD, "arcaneenchants.enchant", "arcaneenchants.reload");
        // The name for smite is changed on disk only, so the running plug-in does not know holy
        // until it reloads. The edit stays in the shared file for later tests.
        Files.writeString(CONFIG.toPath(), Files.readString(CONFIG.toPath()).replace("smite: smite", "smite: holy"));
        assertTrue(run(player, "/enchant holy 1").contains("Invalid arguments."));
        LOG.clear();
        assertEquals("[ArcaneEnchants] Reloaded!", run(player, "/arcaneenchants reload"));
        // Reload must disable before it enables. The config saved on disable must not overwrite
        // the edit, as the check on the file below shows.
        assertTrue(LOG.indexOf("|******** [ArcaneEnchants] POOF! Vanished! ********|")
                < LOG.indexOf("|******** [ArcaneEnchants] BANG! Enabled! ********|"), LOG.toString());
        assertEquals("[ArcaneEnchants] Reloaded!", LOG.get(LOG.size() - 1));
        run(player, "/enchant sharp 1");
        assertFalse(player.getItemInHand().getEnchantments().isEmpty());
        assertTrue(Files.readString(CONFIG.toPath()).contains("smite: holy\n"));
        assertTrue(run(player, "/enchant holy 1").endsWith("enchanted an item with: DAMAGE_UNDEAD"));
    }

    @Test
    void reloadNeedsItsPermission() {
        LOG.clear();
        assertEquals("[ArcaneEnchants] No permission to execute given command.",
                run(player(Material.AIR, "arcaneenchants.enchant"), "/arcaneenchants reload"));
        // A refused reload logs nothing, so the plug-in was neither disabled nor enabled.
        assertEquals(List.of(), LOG);
    }
}
