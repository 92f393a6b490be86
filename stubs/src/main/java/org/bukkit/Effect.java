// Stand-in for the Bukkit API: the world effects the plug-in plays.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL,
    POTION_BREAK
}
