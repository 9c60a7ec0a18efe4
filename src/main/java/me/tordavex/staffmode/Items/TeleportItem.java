/*
 * Teleports a staff member in staff mode to a randomly chosen other online player when they
 * right-click air or a block while holding this item.
 */
package me.tordavex.staffmode.Items;

import java.util.Random;

import me.tordavex.staffmode.StaffMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class TeleportItem extends StaffItem implements Listener {

	public TeleportItem(StaffMode pl) {
		super(pl);
	}

	@Override
	public int getID() {
		return 2;
	}

	@EventHandler
	public void onPlayerRightClick(PlayerInteractEvent event) {
		// Only the two right-click actions are handled; left clicks and physical actions pass
		// through untouched.
		if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			Player p = event.getPlayer();
			if (plugin.getStaffModeManager().isStaff(p) && plugin.getStaffModeManager().isInStaffMode(p)) {
				if (p.getInventory().getItemInMainHand().hasItemMeta() && this.getDisplayItemName().equals(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName())) {
					event.setCancelled(true);
					Player player = getRandomPlayer(p);
					// Null means no other player is online, so the click is cancelled without a
					// teleport.
					if (player == null)
						return;
					p.teleport(player);
					p.sendMessage(ChatColor.GREEN + "Teleporting you to " + ChatColor.RED + player.getDisplayName());
				}
			}
		}
	}

	public Player getRandomPlayer(Player cur) {
		// nobody else online to pick
		if (Bukkit.getOnlinePlayers().size() < 2)
			return null;
		// The index is drawn from the full online list, the caller included, so it can land on the
		// caller.
		int random = new Random().nextInt(Bukkit.getOnlinePlayers().size());
		Player player = Bukkit.getOnlinePlayers().toArray(new Player[] {})[random];
		// A pick of the caller just draws again; with two players online each draw reaches the
		// other player half the time.
		if (cur.getUniqueId().equals(player.getUniqueId()))
			player = getRandomPlayer(cur);
		return player;
	}

}
