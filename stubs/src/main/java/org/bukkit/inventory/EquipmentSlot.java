// Stand-in for the Bukkit API, not the real one (see the README).
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
