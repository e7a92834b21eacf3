// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    boolean isOp();

    /** True for ops: the stand-in knows no other permissions. */
    boolean hasPermission(String name);

    void updateInventory();

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    void kickPlayer(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    /** Says the line in chat, or runs it as a command when it starts with '/'. */
    void chat(String message);
}
