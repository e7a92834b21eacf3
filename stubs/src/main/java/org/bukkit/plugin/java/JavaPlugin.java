// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** A plug-in's main class; JavaPluginLoader makes it and hands it its commands and data folder. */
public abstract class JavaPlugin implements Plugin {
    static final Map<Class<?>, JavaPlugin> LOADED = new HashMap<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    File dataFolder;
    ClassLoader classLoader;

    /** The loaded instance of that main class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> main) {
        return main.cast(LOADED.get(main));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** A command that plugin.yml declares, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public void saveResource(String path, boolean replace) {
        File out = new File(dataFolder, path);
        if (out.exists() && !replace) {
            return;
        }
        // Parent folders of a nested path are not made here, and a missing resource fails on a
        // null stream; Bukkit makes the folders and throws IllegalArgumentException.
        try (InputStream in = classLoader.getResourceAsStream(path)) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
