/*
 * Holds one configured punishment (its config key, coloured display name, lore lines, material
 * name and commands) and builds its menu icon. The lists are kept as the references passed in, not
 * copied.
 */
package me.tordavex.staffmode.Items;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Punishment {

	private String name;
	private List<String> description;
	private String itemStackName;
	private List<String> commands;
	private String displayName;

	public Punishment(String name, String displayName, List<String> description, String itemStackName, List<String> commands) {
		this.name = name;
		this.description = description;
		this.itemStackName = itemStackName;
		this.commands = commands;
		this.displayName = displayName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDescription(List<String> description) {
		this.description = description;
	}

	public void setItemStackName(String itemStackName) {
		this.itemStackName = itemStackName;
	}

	public void setCommands(List<String> commands) {
		this.commands = commands;
	}

	public String getName() {
		return name;
	}

	public List<String> getDescription() {
		return description;
	}

	public String getItemStackName() {
		return itemStackName;
	}

	public List<String> getCommands() {
		return commands;
	}

	public String getDisplayName() {
		return displayName;
	}

	@SuppressWarnings("deprecation")
	public ItemStack getItemStack() {
		// The material is looked up by the name read from config. A new stack is built on each
		// call and named with the display name, which is what a menu click is matched on.
		ItemStack i = new ItemStack(Material.getMaterial(getItemStackName()));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(displayName);
		i.setItemMeta(im);
		return i;
	}

}
