// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.command;

/** A command that a plug-in declares in its plugin.yml, run by the executor that it sets. */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /**
     * Calls the executor directly, without Bukkit's enabled, permission or usage-message handling.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
