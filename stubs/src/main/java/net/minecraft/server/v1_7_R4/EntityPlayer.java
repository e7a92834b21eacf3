// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package net.minecraft.server.v1_7_R4;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

public final class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(CraftPlayer player) {
        playerConnection = new PlayerConnection(player);
    }
}
