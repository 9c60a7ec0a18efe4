/*
 * Lets a staff member in staff mode freeze or thaw a non-staff player by right-clicking them with
 * this item, and cancels every move event of a frozen player. The frozen list of UUIDs is shared
 * by the click handler, the move handler and the public freeze, unfreeze and toggle methods, so
 * other code can freeze players directly too. Freeze and unfreeze check membership first, so
 * repeated calls add no duplicate entry and send no second message.
 */
package me.tordavex.staffmode.Items;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.tordavex.staffmode.StaffMode;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;

public class FreezeItem extends StaffItem implements Listener {

	public FreezeItem(StaffMode pl) {
		super(pl);
	}

	public List<UUID> frozen = new ArrayList<UUID>();

	@Override
	public int getID() {
		return 4;
	}

	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent event) {
		// Only the main-hand firing is handled, because the server fires this event once per hand
		// and a second pass would toggle the freeze straight back.
		if (event.getHand().equals(EquipmentSlot.HAND) && event.getRightClicked() instanceof Player) {
			Player p = event.getPlayer();
			if (plugin.getStaffModeManager().isStaff(p) && plugin.getStaffModeManager().isInStaffMode(p)) {
				// The held item is recognised by its display name alone; the hasItemMeta check
				// runs first so getItemMeta is only read on items that have meta.
				if (p.getInventory().getItemInMainHand().hasItemMeta() && this.getDisplayItemName().equals(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName())) {
					// The interaction is cancelled before the staff check, so it is suppressed
					// even when the freeze is refused.
					event.setCancelled(true);
					Player target = (Player) event.getRightClicked();
					if (plugin.getStaffModeManager().isStaff(target)) {
						p.sendMessage(ChatColor.DARK_RED + "You cannot freeze another staff member!");
						return;
					} else {
						toggleFrozen(target);
					}
				}
			}
		}
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		if (this.isFrozen(event.getPlayer())) {
			// Cancelling the whole move event also blocks head turning, not only walking.
			event.setCancelled(true);
		}
	}

	public void freezePlayer(Player p) {
		if (!frozen.contains(p.getUniqueId())) {
			frozen.add(p.getUniqueId());
			p.sendMessage(ChatColor.BLUE + "You've been frozen by a staff member!");
		}
	}

	public void unfreezePlayer(Player p) {
		if (frozen.contains(p.getUniqueId())) {
			frozen.remove(p.getUniqueId());
			p.sendMessage(ChatColor.BLUE + "You've been thawed by a staff member!");
		}
	}

	/**
	 * For example, a frozen player passed here is thawed and gets the thaw message, and calling it
	 * again freezes them once more.
	 */
	public void toggleFrozen(Player p) {
		if (this.isFrozen(p))
			unfreezePlayer(p);
		else
			freezePlayer(p);
	}

	public boolean isFrozen(Player p) {
		return frozen.contains(p.getUniqueId());
	}

}
