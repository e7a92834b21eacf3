// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.inventory;

import java.util.Arrays;

/** A titled row of slots; an empty slot holds null. */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        // Slots past the given array keep their items here; Bukkit empties them.
        System.arraycopy(contents, 0, items, 0, contents.length);
    }

    /** The first empty slot, or -1 when all are taken. */
    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Puts each item in the first empty slot; what finds none is dropped. */
    public void addItem(ItemStack... added) {
        // No stacking onto like items and no leftover map here, unlike Bukkit's addItem.
        for (ItemStack item : added) {
            int slot = firstEmpty();
            if (slot >= 0) {
                items[slot] = item;
            }
        }
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
