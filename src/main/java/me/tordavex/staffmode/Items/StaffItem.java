/*
 * Builds items from the "items" config, keyed by each subclass's numeric ID, combining a material
 * name and a colour-translated display name into an ItemStack.
 */
package me.tordavex.staffmode.Items;

import me.tordavex.staffmode.StaffMode;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class StaffItem {
    protected StaffMode plugin;

    public StaffItem(StaffMode pl) {
        plugin = pl;
    }

    public abstract int getID();

    public String getName() {
        // The path is the ID plus a suffix, so ID 3 reads "3.itemname". getItemStack uses this
        // value as a Material name.
        return plugin.getConfigManager().getConfig("items", plugin).getString(getID() + ".itemname");
    }

    public String getDisplayItemName() {
        // Converts '&' colour codes, so "&cBan" shows in red.
        return ChatColor.translateAlternateColorCodes('&', plugin.getConfigManager().getConfig("items", plugin).getString(getID() + ".displayname"));
    }

    public ItemStack getItemStack() {
        ItemStack stack = new ItemStack(Material.getMaterial(getName()));
        ItemMeta im = stack.getItemMeta();
        im.setDisplayName(getDisplayItemName());
        stack.setItemMeta(im);
        return stack;
    }
}
