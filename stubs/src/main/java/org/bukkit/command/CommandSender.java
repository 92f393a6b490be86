// Stand-in for the Bukkit API: who types a command, a player or the console.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    void sendMessage(String[] messages);

    boolean hasPermission(String name);

    boolean hasPermission(Permission permission);
}
