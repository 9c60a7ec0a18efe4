// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {
    private final String name;
    private boolean op;
    private final Set<UUID> hidden = new HashSet<UUID>();
    private final PlayerInventory inventory = new PlayerInventory();
    public final Set<String> permissions = new HashSet<String>();
    public final List<String> messages = new ArrayList<String>();
    public final List<String> commands = new ArrayList<String>();
    public Inventory openInventory;
    public int[] location;

    public Player(String name, int[] location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** Derived from the name, as an offline-mode server does. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /**
     * Op status is not consulted here, whereas in Bukkit an op holds every permission that
     * defaults to op, which is the default.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public boolean performCommand(String command) {
        commands.add(command);
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public boolean teleport(Entity destination) {
        // Only players can be a destination here; any other entity throws ClassCastException.
        location = ((Player) destination).location.clone();
        return true;
    }
}
