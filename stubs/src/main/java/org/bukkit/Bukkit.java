// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /**
     * Sizes that are not a multiple of nine are accepted here, while Bukkit throws.
     */
    public static Inventory createInventory(InventoryHolder owner, int size) {
        return new Inventory(size, "Chest");
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
