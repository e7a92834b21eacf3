/*
 * Wraps one YAML file in the plugin's data folder, reading and writing its keys through a Bukkit
 * YamlConfiguration. The constructor loads the file at once. createIfMissing fills in an absent
 * file from a bundled resource of the same name and then reloads. set changes only the in-memory
 * configuration until save writes it back.
 */
package unnamed;

import com.plugin.report.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public final class ConfigFile
{
    private String fileName;
    private YamlConfiguration config;
    private File file;
    /**
     * Resolved once, when the object is created, and used by createIfMissing for saveResource.
     * loadConfig looks the plugin up again on its own.
     */
    private Plugin plugin = Main.getPlugin(Main.class);

    public ConfigFile(String fileName) {
        this.fileName = fileName;
        // Must run here so that file and config are non-null before any getter is called. If the
        // file does not exist yet, loading yields an empty configuration, so reads return defaults
        // such as null or 0.
        loadConfig();
    }

    private void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public final String getString(final String key) {
        return config.getString(key);
    }

    public final void set(final String key, final Object obj) {
        config.set(key, obj);
    }

    public final void save() {
        try {
            // A failed write is only printed, so callers get no signal that the save did not
            // happen.
            config.save(file);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final long getLong(final String key) {
        return config.getLong(key);
    }

    public final boolean contains(final String key) {
        return config.contains(key);
    }

    public final YamlConfiguration getConfig() {
        return config;
    }

    private double getDouble(final String key) {
        return config.getDouble(key);
    }

    private List getList(final String key) {
        return config.getList(key);
    }

    public final List<String> getStringList(final String key) {
        return config.getStringList(key);
    }

    private List getMapList(final String key) {
        return config.getMapList(key);
    }

    private Object getValue(final String key) {
        return config.get(key);
    }

    private float getFloat(final String key) {
        return config.getInt(key);
    }

    public final int getInt(final String key) {
        return config.getInt(key);
    }

    private List getIntegerList(final String key) {
        return config.getIntegerList(key);
    }

    public final boolean getBoolean(final String key) {
        return config.getBoolean(key);
    }

    private void setString(final String key, final String object) {
        config.set(key, object);
    }

    private void loadConfig() {
        file = new File(Main.getPlugin(Main.class).getDataFolder(), fileName);
        config = YamlConfiguration.loadConfiguration(file);
    }

    public final void createIfMissing() {
        if (!file.exists()) {
            // With replace set to false, an existing file is never overwritten. The reload is
            // needed because config was loaded from the absent file and is still empty.
            plugin.saveResource(fileName, false);
            loadConfig();
        }
    }

    private boolean fileExists() {
        return file.exists();
    }

    private void deleteFile() {
        file.delete();
    }

    private void copyDefaults() {
        config.options().copyDefaults(true);
    }

    private void setPlugin(final Plugin plugin) {
        this.plugin = plugin;
    }

    private Plugin getPlugin() {
        return plugin;
    }

    private File getFile() {
        return file;
    }

    private String getFileName() {
        return fileName;
    }
}
