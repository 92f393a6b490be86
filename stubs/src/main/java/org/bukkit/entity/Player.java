// Stand-in for the Bukkit API: a player in a world, with an item in hand.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends CommandSender {
    ItemStack getItemInHand();

    World getWorld();

    Location getLocation();
}
