// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.plugin;

public interface Plugin {
    /** Copies the resource of that path in the plug-in's jar into its data folder. */
    void saveResource(String path, boolean replace);
}
