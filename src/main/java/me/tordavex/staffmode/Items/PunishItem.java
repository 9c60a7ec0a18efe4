/*
 * Builds an IconMenu of punishments from the punishments config when constructed, and opens it for
 * a staff member in staff mode who right-clicks a non-staff player with this item. Each key under
 * the punishments section becomes a Punishment with a display name, lore lines, a material name
 * and a command list. A click on a button finds the punishment whose display name equals the
 * clicked item's and runs each of its commands as the clicker, with %target% and %player% replaced
 * by the target's and the clicker's names.
 */
package me.tordavex.staffmode.Items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.tordavex.staffmode.IconMenu;
import me.tordavex.staffmode.StaffMode;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PunishItem extends StaffItem implements Listener {

	private IconMenu menu;
	private HashMap<UUID, UUID> players = new HashMap<UUID, UUID>();

	public PunishItem(StaffMode pl) {
		super(pl);
		List<Punishment> punishments = new ArrayList<Punishment>();
		for (String s : plugin.getConfigManager().getConfig("punishments", plugin).getConfigurationSection("punishments").getKeys(false)) {
			String itemStackName = plugin.getConfigManager().getConfig("punishments", plugin).getString("punishments." + s + ".itemstackname");
			String displayName = plugin.getConfigManager().getConfig("punishments", plugin).getString("punishments." + s + ".displayname");
			// & colour codes are turned into real colour codes here, so the stored name equals the
			// button's display name that the click handler later compares against.
			displayName = ChatColor.translateAlternateColorCodes('&', displayName);
			List<String> description = plugin.getConfigManager().getConfig("punishments", plugin).getStringList("punishments." + s + ".description");
			List<String> commands = plugin.getConfigManager().getConfig("punishments", plugin).getStringList("punishments." + s + ".commands");
			Punishment p = new Punishment(s, displayName, description, itemStackName, commands);
			punishments.add(p);
			System.out.println(p.getName());
		}
		int numrows = 1;
		// rows of nine buttons needed to fit every punishment
		int rowsNeeded = (punishments.size() + 8) / 9;
		// numrows starts at 1 and only grows, so an empty punishment list still gets one row; 10
		// punishments give (10 + 8) / 9 = 2 rows.
		while (numrows < rowsNeeded) {
			numrows++;
		}
		menu = new IconMenu("Punishments", numrows, new IconMenu.onClick() {
			@Override
			public boolean click(Player clicker, Player target, IconMenu menu, IconMenu.Row row, int slot, ItemStack item) {
				Punishment punishment = null;
				for (Punishment pun : punishments) {
					// There is no break, so if two punishments share a display name the one later
					// in config order wins.
					if (pun.getDisplayName().equals(item.getItemMeta().getDisplayName())) {
						punishment = pun;
					}
				}
				// Each command runs as the clicker, so it succeeds only if the clicker may use it.
				for (String command : punishment.getCommands()) {
					clicker.performCommand(command.replace("%target%", target.getName()).replace("%player%", clicker.getName()));
				}
				return false;
			}
		});
		int row = 0;
		int column = 0;
		for (Punishment p : punishments) {
			// Buttons fill left to right, nine per row: the tenth punishment moves to row 1,
			// column 0.
			if (column > 8) {
				row++;
				column = 0;
			}
			menu.addButton(menu.getRow(row), column, p.getItemStack(), p.getDisplayName(), p.getDescription().toArray(new String[0]));
			column++;
		}
	}

	@Override
	public int getID() {
		return 1;
	}

	@EventHandler
	public void onRightClickPlayer(PlayerInteractEntityEvent event) {
		Player p = event.getPlayer();
		if (event.getHand().equals(EquipmentSlot.HAND)) {
			if (event.getRightClicked() instanceof Player) {
				Player target = (Player) event.getRightClicked();
				if (plugin.getStaffModeManager().isStaff(p) && plugin.getStaffModeManager().isInStaffMode(p)) {
					if (p.getInventory().getItemInMainHand().hasItemMeta() && this.getDisplayItemName().equals(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						if (plugin.getStaffModeManager().isStaff(target)) {
							p.sendMessage(ChatColor.DARK_RED + "You cannot punish another staff member!");
							return;
						} else {
							this.menu.open(p, target);
						}
					}
				}
			}
		}
	}
}
