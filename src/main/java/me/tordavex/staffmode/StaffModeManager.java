/*
 * Tracks which players are in staff mode, switches them in and out, controls who can see them, and
 * saves and restores their normal inventory as files under the plugin's data folder. Entering
 * saves the inventory first and goes on only if the save succeeds, then hides the player from
 * non-staff, clears the inventory and hands out the five staff items. Leaving removes the mark,
 * shows the player to everyone and restores the saved inventory. The constructor builds each item
 * and registers it as a listener, and the items call back here to check staff status.
 */
package me.tordavex.staffmode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.UUID;

import me.tordavex.staffmode.Items.FreezeItem;
import me.tordavex.staffmode.Items.InventoryItem;
import me.tordavex.staffmode.Items.PunishItem;
import me.tordavex.staffmode.Items.TeleportItem;
import me.tordavex.staffmode.Items.WhoisItem;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StaffModeManager {

	/**
	 * UUIDs of players now in staff mode, held only in memory.
	 */
	private ArrayList<UUID> inStaffMode = new ArrayList<UUID>();
	private StaffMode plugin;
	private File dir;
	private File inventories;

	InventoryItem inventoryItem;
	PunishItem punishItem;
	TeleportItem teleportItem;
	WhoisItem whoisItem;
	FreezeItem freezeItem;

	public StaffModeManager(StaffMode pl) {
		this.plugin = pl;
		dir = plugin.getDataFolder();
		inventories = new File(dir, "inventories");
		inventoryItem = new InventoryItem(plugin);
		punishItem = new PunishItem(plugin);
		teleportItem = new TeleportItem(plugin);
		whoisItem = new WhoisItem(plugin);
		freezeItem = new FreezeItem(plugin);
		plugin.getServer().getPluginManager().registerEvents(inventoryItem, plugin);
		plugin.getServer().getPluginManager().registerEvents(punishItem, plugin);
		plugin.getServer().getPluginManager().registerEvents(teleportItem, plugin);
		plugin.getServer().getPluginManager().registerEvents(whoisItem, plugin);
		plugin.getServer().getPluginManager().registerEvents(freezeItem, plugin);
	}

	/**
	 * The mark is added before hiding because hideStaffPlayer returns early for players not in
	 * staff mode.
	 */
	public void toggleStaffMode(Player p) {
		if (isInStaffMode(p)) {
			inStaffMode.remove(p.getUniqueId());
			showPlayer(p);
			resetInventory(p);
			p.sendMessage(ChatColor.RED + "You are now out of staff mode!");
		} else if (saveInventory(p)) {
			inStaffMode.add(p.getUniqueId());
			hideStaffPlayer(p);
			// Cleared only after the save succeeded, so the player's own items are on disk before
			// they are removed.
			p.getInventory().clear();
			giveStaffItems(p);
			p.sendMessage(ChatColor.GREEN + "You are now in staff mode!");
		}
	}

	public boolean isInStaffMode(Player p) {
		return inStaffMode.contains(p.getUniqueId());
	}

	public void hideStaffPlayer(Player p) {
		if (!isInStaffMode(p))
			return;
		for (Player player : Bukkit.getOnlinePlayers()) {
			// Other staff keep seeing the player; only players without the staffmode.use
			// permission and without op have them hidden.
			if (!isStaff(player))
				player.hidePlayer(p);
		}
	}

	public void hideAllStaffFromPlayer(Player p) {
		for (Player pl : Bukkit.getOnlinePlayers()) {
			if (isInStaffMode(pl))
				p.hidePlayer(pl);
		}
	}

	public void showPlayer(Player p) {
		for (Player pl : Bukkit.getOnlinePlayers()) {
			pl.showPlayer(p);
		}
	}

	/**
	 * Resets what p sees: every online player is shown, then those in staff mode are hidden again,
	 * whether or not p is staff.
	 */
	public void refreshPlayer(Player p) {
		for (Player pl : Bukkit.getOnlinePlayers()) {
			p.showPlayer(pl);
		}
		hideAllStaffFromPlayer(p);
	}

	public void hideStaffPlayerFromPlayer(Player seer, Player hidden) {
		if (!isInStaffMode(hidden))
			return;
		if (!isStaff(seer))
			seer.hidePlayer(hidden);
	}

	public boolean isStaff(Player p) {
		// Staff means having the staffmode.use permission or being op; being in staff mode is
		// tracked separately.
		return p.hasPermission("staffmode.use") || p.isOp();
	}

	@SuppressWarnings("deprecation")
	public boolean saveInventory(Player p) {
		File invFile = new File(inventories, p.getUniqueId().toString() + ".inventory");
		File armorFile = new File(inventories, p.getUniqueId().toString() + ".armor");
		if (!inventories.exists()) {
			inventories.mkdirs();
		}
		try {
			// Element 0 of the result goes to the .inventory file and element 1 to the .armor
			// file; resetInventory reads them back in the same pairing.
			String[] inv = ItemSerialization.playerInventoryToBase64(p.getInventory());
			// An older save for the same UUID is replaced by the new one.
			if (invFile.exists())
				invFile.delete();
			if (armorFile.exists())
				armorFile.delete();
			FileUtils.writeStringToFile(invFile, inv[0], Charset.defaultCharset(), false);
			FileUtils.writeStringToFile(armorFile, inv[1], Charset.defaultCharset(), false);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void giveStaffItems(Player p) {
		p.getInventory().addItem(inventoryItem.getItemStack());
		p.getInventory().addItem(punishItem.getItemStack());
		p.getInventory().addItem(teleportItem.getItemStack());
		p.getInventory().addItem(whoisItem.getItemStack());
		p.getInventory().addItem(freezeItem.getItemStack());
	}

	@SuppressWarnings("deprecation")
	public void resetInventory(Player p) {
		File invFile = new File(inventories, p.getUniqueId().toString() + ".inventory");
		File armorFile = new File(inventories, p.getUniqueId().toString() + ".armor");
		// With no inventory file there is nothing to restore, so the current inventory, staff
		// items included, is left in place.
		if (!invFile.exists())
			return;
		p.getInventory().clear();
		try {
			Inventory i = ItemSerialization.fromBase64(FileUtils.readFileToString(invFile));

			p.getInventory().setContents(i.getContents());

			ItemStack[] armorContents = ItemSerialization.itemStackArrayFromBase64(FileUtils.readFileToString(armorFile));

			p.getInventory().setArmorContents(armorContents);
			// The files are deleted only after both parts have been applied, so a read that throws
			// leaves them on disk.
			invFile.delete();
			armorFile.delete();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
