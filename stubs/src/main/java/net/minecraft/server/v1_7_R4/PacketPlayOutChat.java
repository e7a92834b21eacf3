// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package net.minecraft.server.v1_7_R4;

public record PacketPlayOutChat(IChatBaseComponent component) {
}
