package me.tordavex.staffmode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A chest menu of buttons opened about a target player. Clicks in it are cancelled; a click on a
 * button goes to onClick, which returns true to keep the menu open.
 */
public class IconMenu implements Listener {

	public interface onClick {
		boolean click(Player clicker, Player target, IconMenu menu, Row row, int slot, ItemStack item);
	}

	public class Row {
		private final int row;

		private Row(int row) {
			this.row = row;
		}
	}

	private String title;
	private onClick click;
	private ItemStack[] items;
	private HashMap<UUID, Player> targets = new HashMap<UUID, Player>();

	public IconMenu(String title, int rows, onClick click) {
		this.title = title;
		this.click = click;
		items = new ItemStack[rows * 9];
		// Nothing hands the menu the plugin, so its clicks are registered with the plugin that loads it.
		Bukkit.getPluginManager().registerEvents(this, JavaPlugin.getProvidingPlugin(IconMenu.class));
	}

	public Row getRow(int row) {
		return new Row(row);
	}

	public void addButton(Row row, int position, ItemStack item, String name, String... lore) {
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		item.setItemMeta(im);
		items[row.row * 9 + position] = item;
	}

	public void open(Player player, Player target) {
		Inventory inventory = Bukkit.createInventory(null, items.length, title);
		inventory.setContents(items);
		targets.put(player.getUniqueId(), target);
		player.openInventory(inventory);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Player clicker = (Player) event.getWhoClicked();
		Player target = targets.get(clicker.getUniqueId());
		if (target == null || !event.getInventory().getTitle().equals(title))
			return;
		event.setCancelled(true);
		int slot = event.getRawSlot();
		if (slot < 0 || slot >= items.length || items[slot] == null)
			return;
		if (!click.click(clicker, target, this, getRow(slot / 9), slot % 9, items[slot])) {
			targets.remove(clicker.getUniqueId());
			clicker.closeInventory();
		}
	}

}
