/*
 * Tests enabling and disabling the plug-in on the one server shared through Host, whose config.yml
 * held only a renamed sharpness before the first enable.
 */
package me.weltanor.enchanting;

import static me.weltanor.enchanting.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import example.ExampleServer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ArcaneEnchantsTest {

    @Test
    void enableWritesTheConfigOverItsDefaultsAndPicksTheEffects() throws Exception {
        String config = Files.readString(CONFIG.toPath());
        // The seeded name sharp is kept, while missing keys such as max and feather_falling are
        // filled in from the defaults.
        assertTrue(config.contains("sharpness: sharp\n"), config);
        assertTrue(config.contains("max: 10\n"), config);
        assertTrue(config.contains("feather_falling: feather_falling\n"), config);
        assertTrue(LOG.contains("[ArcaneEnchants] Effects being used: [ENDER, POTION]"), LOG.toString());
    }

    @Test
    void disableSavesTheConfig() {
        // The file is deleted, and disabling must write it back. Enabling again afterwards leaves
        // the shared plug-in running for the other tests.
        assertTrue(CONFIG.delete());
        SERVER.loader.disablePlugin(SERVER.plugin);
        assertTrue(CONFIG.isFile());
        SERVER.loader.enablePlugin(SERVER.plugin);
    }

    @Test
    void effectsArePlayedAtThePlayerOnSuccessOnly() {
        ExampleServer.Player player = player(Material.DIAMOND_SWORD, "arcaneenchants.enchant");
        String played = effects(player, "/enchant natural");
        assertTrue(played.contains("effect ENDER_SIGNAL at 0.0, 64.0, 0.0 (data 10)"), played);
        assertTrue(played.contains("effect POTION_BREAK at 0.0, 67.0, 0.0 (data 1)"), played);

        player.setItemInHand(new ItemStack(Material.STICK));
        // A stick has no natural set, so the command fails and nothing at all is printed.
        assertEquals("", effects(player, "/enchant natural"));
    }
}
