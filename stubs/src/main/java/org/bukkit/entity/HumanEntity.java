// Stand-in for the Bukkit API, not the real one (see the README).
package org.bukkit.entity;

public interface HumanEntity extends Entity {
}
