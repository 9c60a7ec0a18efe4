// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            // Each item takes the first empty slot without merging into matching stacks, unlike
            // Bukkit.
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0)
                leftover.put(i, items[i]);
            else
                contents[slot] = items[i];
        }
        return leftover;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public ItemStack[] getStorageContents() {
        return getContents();
    }

    public void setContents(ItemStack[] items) {
        if (items.length > contents.length)
            throw new IllegalArgumentException("Invalid inventory size");
        clear();
        System.arraycopy(items, 0, contents, 0, items.length);
    }

    public void clear() {
        Arrays.fill(contents, null);
    }

    @Override
    public String toString() {
        Map<Integer, ItemStack> filled = new TreeMap<Integer, ItemStack>();
        for (int i = 0; i < contents.length; i++)
            if (contents[i] != null)
                filled.put(i, contents[i]);
        return title + " " + filled;
    }
}
