/*
 * Checks the /enchants output. Each checked line pairs a config name with the enchantment's id,
 * such as sharp from the seeded config with 16.
 */
package me.weltanor.enchanting.commands;

import static me.weltanor.enchanting.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListEnchantsTest {

    @Test
    void listsTheConfiguredNamesWithTheirIds() {
        List<String> lines = Arrays.asList(run(CONSOLE, "/enchants").split("\n"));
        assertEquals(25, lines.size());
        assertTrue(lines.containsAll(List.of("sharp: 16", "feather_falling: 2", "lure: 62")), lines.toString());
    }
}
