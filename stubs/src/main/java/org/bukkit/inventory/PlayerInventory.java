// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    /** Boots, leggings, chestplate, helmet, in that order. */
    public void setArmorContents(ItemStack[] items) {
        Arrays.fill(armor, null);
        System.arraycopy(items, 0, armor, 0, items.length);
    }

    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    /**
     * Takes any slot number, whereas Bukkit rejects ones outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    /** Clears the armour too, as Bukkit does. */
    @Override
    public void clear() {
        super.clear();
        Arrays.fill(armor, null);
    }

    @Override
    public String toString() {
        return super.toString() + " armour " + Arrays.toString(armor) + " holding slot " + heldItemSlot;
    }
}
