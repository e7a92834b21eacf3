// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface HumanEntity extends Entity {
    String getName();

    Inventory getInventory();

    /** The item in the held hotbar slot, or null when that slot is empty. */
    ItemStack getItemInHand();

    void openInventory(Inventory inventory);

    void closeInventory();

    void setGameMode(GameMode mode);

    GameMode getGameMode();
}
