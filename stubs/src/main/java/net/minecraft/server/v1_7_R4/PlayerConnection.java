// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package net.minecraft.server.v1_7_R4;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

public final class PlayerConnection {
    private final CraftPlayer player;

    PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /** Delivers the chat component's JSON to the player. */
    public void sendPacket(PacketPlayOutChat packet) {
        player.deliver(CraftPlayer.CHAT_COMPONENT + packet.component().json());
    }
}
