/*
 * Arrays of item stacks become Base64 text and back through Bukkit's object streams, so
 * inventories can be stored as plain strings. The writer puts the array length ahead of the stacks
 * and writes every slot, empty ones as null, and the reader uses that count to size its array.
 * Both sides must keep this exact layout, or a saved string no longer reads back.
 */
package me.tordavex.staffmode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Item stacks as Base64 text, the number of stacks first; an inventory as {storage, armour}.
 */
public class ItemSerialization {

	public static String[] playerInventoryToBase64(PlayerInventory playerInventory) throws IOException {
		return new String[] { itemStackArrayToBase64(playerInventory.getStorageContents()), itemStackArrayToBase64(playerInventory.getArmorContents()) };
	}

	public static String itemStackArrayToBase64(ItemStack[] items) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes);
		out.writeInt(items.length);
		for (ItemStack item : items)
			out.writeObject(item);
		out.close();
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	public static Inventory fromBase64(String data) throws IOException {
		ItemStack[] items = itemStackArrayFromBase64(data);
		// Rounds the count up to whole rows of nine: 36 stacks give 36 slots, while 41 give (41 +
		// 8) / 9 * 9 = 45.
		Inventory inventory = Bukkit.createInventory(null, (items.length + 8) / 9 * 9);
		inventory.setContents(items);
		return inventory;
	}

	public static ItemStack[] itemStackArrayFromBase64(String data) throws IOException {
		BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
		try {
			ItemStack[] items = new ItemStack[in.readInt()];
			for (int i = 0; i < items.length; i++)
				items[i] = (ItemStack) in.readObject();
			return items;
		} catch (ClassNotFoundException e) {
			// A class that cannot be found while reading becomes an IOException, so callers handle
			// a single kind of failure; the finally block closes the stream on every path.
			throw new IOException("Unknown item class in saved items", e);
		} finally {
			in.close();
		}
	}

}
