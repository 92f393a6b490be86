package me.weltanor.enchanting.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.weltanor.enchanting.ArcaneEnchants;
import me.weltanor.enchanting.util.AEEnchantType;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/**
 * Enchants an item with a random set of enchantments, used by {@code /enchant random}.
 */
public class RandomEnchant {
    private ArcaneEnchants ae;
    private Random random = new Random();

    public RandomEnchant(ArcaneEnchants ae) {
        this.ae = ae;
    }

    /**
     * Adds one or more distinct enchantments, each at a random level from 1 to the configured max.
     *
     * @param item The item to enchant.
     * @return The enchantments added, with their levels.
     */
    public Map<Enchantment, Integer> enchant(ItemStack item) {
        List<AEEnchantType> types = new ArrayList<AEEnchantType>(Arrays.asList(AEEnchantType.values()));
        Collections.shuffle(types, random);
        int max = ae.getConfig().getInt("max");
        Map<Enchantment, Integer> added = new HashMap<Enchantment, Integer>();
        for (AEEnchantType type : types.subList(0, 1 + random.nextInt(types.size()))) {
            added.put(type.getEnchantment(), 1 + random.nextInt(max));
        }
        item.addUnsafeEnchantments(added);
        return added;
    }
}
