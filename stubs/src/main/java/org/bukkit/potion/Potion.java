// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
    private final PotionType type;

    public Potion(PotionType type) {
        this.type = type;
    }

    /** A potion item whose damage value tells its type. */
    public ItemStack toItemStack(int amount) {
        ItemStack item = new ItemStack(Material.POTION, amount);
        // Only the type sets the damage here; Bukkit also adds bits for level, splash and
        // extended.
        item.setDurability((short) type.damageValue);
        return item;
    }
}
