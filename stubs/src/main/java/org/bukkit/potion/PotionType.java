// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.potion;

public enum PotionType {
    SPEED(2);

    final int damageValue;

    PotionType(int damageValue) {
        this.damageValue = damageValue;
    }
}
