// Stand-in for the Bukkit API: a named permission, which may be the child of others.
package org.bukkit.permissions;

import java.util.HashMap;
import java.util.Map;

public class Permission {
    private final String name;
    private final Map<String, Boolean> children = new HashMap<>();

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Permission addParent(Permission parent, boolean value) {
        parent.children.put(name, value);
        return parent;
    }
}
