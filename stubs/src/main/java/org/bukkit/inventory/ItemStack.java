// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.io.Serializable;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Serializable {
    private final Material type;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        meta = type == Material.AIR ? null : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /**
     * Hands back the stored object itself, whereas Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    @Override
    public String toString() {
        return type + ":" + durability + meta;
    }
}
