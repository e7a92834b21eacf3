// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.configuration.file;

public final class YamlConfigurationOptions {
    private final org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions options;

    YamlConfigurationOptions(org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions options) {
        this.options = options;
    }

    public YamlConfigurationOptions copyDefaults(boolean value) {
        options.setCopyDefaults(value);
        return this;
    }
}
