// Stand-in for the Bukkit API, not the real one (see the README).
package org.bukkit.plugin;

public interface Plugin {
}
