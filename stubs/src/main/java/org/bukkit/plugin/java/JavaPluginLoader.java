// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {
    /**
     * Loads the plug-in of a jar (or a folder of classes): its plugin.yml, its main class in a class
     * loader of its own, the commands declared there, which go into the server's map too, and a
     * data folder named after it beside the jar.
     */
    public static JavaPlugin load(File file, Map<String, PluginCommand> serverCommands) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
        Map<String, Object> description;
        // A jar without plugin.yml fails here with a NullPointerException; Bukkit throws
        // InvalidDescriptionException.
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Class<? extends JavaPlugin> main = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class);
        JavaPlugin plugin = main.getDeclaredConstructor().newInstance();
        plugin.classLoader = loader;
        plugin.dataFolder = new File(file.getParentFile(), String.valueOf(description.get("name")));
        plugin.dataFolder.mkdirs();
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        if (commands != null) {
            // Only command names are read here; aliases, usage and permission in plugin.yml are
            // ignored, unlike Bukkit.
            for (Object name : commands.keySet()) {
                PluginCommand command = new PluginCommand((String) name);
                String label = command.getName().toLowerCase();
                plugin.commands.put(label, command);
                serverCommands.put(label, command);
            }
        }
        JavaPlugin.LOADED.put(main, plugin);
        return plugin;
    }
}
