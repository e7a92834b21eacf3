/*
 * Bukkit plugin entry point: enabling prepares the settings and bans stores held by
 * StaffModeManager, refreshes its menu, binds two commands to ReportCommand executors, registers
 * two event listeners and prints a console banner; disabling prints a banner only.
 */
package com.plugin.report;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import unnamed.ItemFactory;
import unnamed.StaffModeManager;

public class Main extends JavaPlugin
{
    /**
     * Fetched once when the class loads and shared by both lifecycle methods.
     */
    private static ConsoleCommandSender console = Bukkit.getConsoleSender();

    @Override
    public void onEnable()
    {
        // Both stores are prepared before the menu refresh and before any command or listener is
        // wired up.
        StaffModeManager.settings.createIfMissing();
        StaffModeManager.bans.createIfMissing();
        StaffModeManager.refreshMenu();
        // getCommand returns null for a name not declared in plugin.yml, which would make
        // setExecutor throw and abort enabling.
        getCommand(ItemFactory.xorDecode("")).setExecutor( new ReportCommand() );
        getCommand(ItemFactory.xorDecode("")).setExecutor( new ReportCommand() );

        // Registered with this plugin as owner, so Bukkit drops them when the plugin is disabled.
        Bukkit.getPluginManager().registerEvents( new TeleportListener(), this );
        Bukkit.getPluginManager().registerEvents( new ReportMenu(), this );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( "" );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( "" );
        console.sendMessage( ItemFactory.xorDecode("") );
    }

    @Override
    public void onDisable()
    {
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( "" );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( ItemFactory.xorDecode("") );
        console.sendMessage( "" );
        console.sendMessage( ItemFactory.xorDecode("") );
    }
}
