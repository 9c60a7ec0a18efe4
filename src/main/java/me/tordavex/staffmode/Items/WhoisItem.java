/*
 * Runs the whois command as a staff member in staff mode who right-clicks a player with this item,
 * and builds its own icon stack. Unlike the other target items, it does not refuse staff targets.
 */
package me.tordavex.staffmode.Items;

import me.tordavex.staffmode.StaffMode;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WhoisItem extends StaffItem implements Listener {

	public WhoisItem(StaffMode pl) {
		super(pl);
	}

	@Override
	public int getID() {
		return 3;
	}

	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent event) {
		if (event.getHand().equals(EquipmentSlot.HAND) && event.getRightClicked() instanceof Player) {
			Player p = event.getPlayer();
			if (plugin.getStaffModeManager().isStaff(p) && plugin.getStaffModeManager().isInStaffMode(p)) {
				if (p.getInventory().getItemInMainHand().hasItemMeta() && this.getDisplayItemName().equals(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName())) {
					event.setCancelled(true);
					Player target = (Player) event.getRightClicked();
					// The command is dispatched as the clicking player, so it runs only if they
					// have permission to use it.
					p.performCommand("whois " + target.getName());
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public ItemStack getItemStack() {
		// The material comes from the name returned by getName, and the stack is named with the
		// display item name so the click handlers can recognise it.
		ItemStack stack = new ItemStack(Material.getMaterial(this.getName()));
		ItemMeta im = stack.getItemMeta();
		im.setDisplayName(getDisplayItemName());
		stack.setItemMeta(im);
		// Data value 3 on a skull item selects the player-head variant.
		if (stack.getType().equals(Material.SKULL_ITEM)) {
			stack.setDurability((short) 3);
		}
		return stack;
	}
}
