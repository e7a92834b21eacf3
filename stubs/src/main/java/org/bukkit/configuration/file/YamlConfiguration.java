// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

/** Bukkit's YAML configuration, handed on to org.bspfsystems:yamlconfiguration. */
public final class YamlConfiguration {
    private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        this.yaml = yaml;
    }

    /** The file's keys; none when it can't be read, and the reason is logged. */
    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }

    /**
     * Builds a new wrapper on each call, unlike Bukkit, which keeps one options object; every
     * wrapper still changes the same underlying options.
     */
    public YamlConfigurationOptions options() {
        return new YamlConfigurationOptions(yaml.getOptions());
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    public boolean contains(String path) {
        return yaml.contains(path);
    }

    public Object get(String path) {
        return yaml.get(path);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public int getInt(String path) {
        return yaml.getInt(path);
    }

    public long getLong(String path) {
        return yaml.getLong(path);
    }

    public double getDouble(String path) {
        return yaml.getDouble(path);
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }

    public List<?> getList(String path) {
        return yaml.getList(path);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public List<Integer> getIntegerList(String path) {
        return yaml.getIntList(path);
    }

    public List<Map<?, ?>> getMapList(String path) {
        return yaml.getMapList(path);
    }

    /**
     * Returns the org.bspfsystems section type, unlike Bukkit, which returns its own
     * ConfigurationSection.
     */
    public ConfigurationSection getConfigurationSection(String path) {
        return yaml.getConfigurationSection(path);
    }
}
