// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Player[] getOnlinePlayers();

    /** The online player whose name starts with the given one, the shortest such name first. */
    Player getPlayer(String name);

    /** The online player of that name, in any case. */
    Player getPlayerExact(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
