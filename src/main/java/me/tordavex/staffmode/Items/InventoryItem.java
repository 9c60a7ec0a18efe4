/*
 * Opens a non-staff player's inventory for a staff member in staff mode who right-clicks them with
 * this item in the main hand; clicks on other staff are refused with a message.
 */
package me.tordavex.staffmode.Items;

import me.tordavex.staffmode.StaffMode;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

public class InventoryItem extends StaffItem implements Listener {

	public InventoryItem(StaffMode pl) {
		super(pl);
	}

	@Override
	public int getID() {
		return 0;
	}

	@EventHandler
	public void onRightClickPlayer(PlayerInteractEntityEvent event) {
		Player p = event.getPlayer();
		// Only the main-hand firing is handled, so one click opens the inventory once.
		if (event.getHand().equals(EquipmentSlot.HAND) && event.getRightClicked() instanceof Player) {
			Player target = (Player) event.getRightClicked();
			if (plugin.getStaffModeManager().isStaff(p) && plugin.getStaffModeManager().isInStaffMode(p)) {
				if (p.getInventory().getItemInMainHand().hasItemMeta() && this.getDisplayItemName().equals(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName())) {
					event.setCancelled(true);
					if (plugin.getStaffModeManager().isStaff(target)) {
						p.sendMessage(ChatColor.RED + "You cannot open another staff member's inventory!");
						return;
					} else {
						// The target's live inventory is opened, so changes made in the view act
						// on the target's own items.
						p.openInventory(target.getInventory());
					}
				}
			}
		}
	}
}
