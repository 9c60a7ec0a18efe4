// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only these ten materials exist here.
     */
    AIR, BARRIER, BLAZE_ROD, CHEST, COMPASS, DIAMOND, ICE, IRON_HELMET, PAPER, SKULL_ITEM;

    public static Material getMaterial(String name) {
        for (Material material : values())
            if (material.name().equals(name))
                return material;
        return null;
    }
}
