// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.craftbukkit.v1_7_R4;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: it loads the jars of its plugins/ folder, enables them and takes console lines that act
 * as players until "stop".
 */
public final class CraftServer implements Server {
    static final String HELP = "Console lines: join <name> [op] | quit <name> | chat <name> <text or /command>"
            + " | click <name> <slot> | use <name> <hotbar slot> | show <name> | stop";

    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = message -> System.out.println("[to console] " + message);
    private int joins;

    /** Runs the server in the folder that the first argument names, or in this one. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        File plugins = new File(args.length > 0 ? args[0] : ".", "plugins");
        plugins.mkdirs();
        List<JavaPlugin> loaded = new ArrayList<>();
        for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
            loaded.add(server.load(jar));
        }
        loaded.forEach(JavaPlugin::onEnable);
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); server.scheduler.runTasks()) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        loaded.forEach(JavaPlugin::onDisable);
    }

    public JavaPlugin load(File jar) throws Exception {
        return JavaPluginLoader.load(jar, commands);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Player[] getOnlinePlayers() {
        return players.values().toArray(new Player[0]);
    }

    @Override
    public Player getPlayer(String name) {
        return players.values().stream().filter(player -> player.getName().toLowerCase().startsWith(name.toLowerCase()))
                .min(Comparator.comparingInt(player -> player.getName().length())).orElse(null);
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored here, unlike CraftBukkit, whose inventory keeps it as its holder.
        return new Inventory(size, title);
    }

    /** The player joins, each at a spawn point of their own, unless a listener refuses the login. */
    public CraftPlayer join(String name, boolean op) {
        CraftPlayer player = new CraftPlayer(name, op, new Location(16 * joins++, 64, 0));
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            System.out.println(name + " may not join: " + login.getResult() + " '" + login.getKickMessage() + "'");
            return null;
        }
        players.put(name, player);
        System.out.println(name + " joined the game" + (op ? " as op" : ""));
        return player;
    }

    public void quit(Player player) {
        // Fires no quit event here, unlike CraftBukkit, so listeners never hear that the player
        // left.
        players.remove(player.getName());
        System.out.println(player.getName() + " left the game");
    }

    /** Runs a command line, label and arguments split on single spaces, as Bukkit does. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = words.length == 0 ? null : commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player clicks a slot of the inventory that they have open. */
    public InventoryClickEvent click(CraftPlayer player, int slot) {
        if (player.getOpenInventory() == null) {
            System.out.println(player.getName() + " has no inventory open");
            return null;
        }
        InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), slot);
        pluginManager.callEvent(click);
        System.out.println(player.getName() + "'s click " + (click.isCancelled() ? "was cancelled" : "went through"));
        return click;
    }

    /** The player holds that hotbar slot and right-clicks. */
    public PlayerInteractEvent use(CraftPlayer player, int slot) {
        player.setHeldItemSlot(slot);
        PlayerInteractEvent use = new PlayerInteractEvent(player);
        pluginManager.callEvent(use);
        return use;
    }

    void show(CraftPlayer player) {
        StringJoiner seen = new StringJoiner(", ");
        players.values().stream().filter(other -> other != player && player.canSee(other)).forEach(other -> seen.add(other.getName()));
        System.out.println(player.getName() + ": " + player.getGameMode() + ", flying " + player.isFlying() + ", at "
                + player.getLocation() + ", sees [" + seen + "]");
        Inventory open = player.getOpenInventory();
        if (open != null) {
            System.out.println("open inventory '" + open.getTitle() + "', " + open.getSize() + " slots:");
            printSlots(open, open.getSize());
        }
        System.out.println("hotbar, holding slot " + player.getHeldItemSlot() + ":");
        printSlots(player.getInventory(), 9);
    }

    private static void printSlots(Inventory inventory, int count) {
        for (int slot = 0; slot < count; slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                System.out.println("  " + slot + ": " + item.getType() + ", damage " + item.getDurability() + ", name '"
                        + item.getItemMeta().getDisplayName() + "', lore " + item.getItemMeta().getLore());
            }
        }
    }

    void console(String line) {
        String[] words = line.split(" ", 3);
        if (words[0].equals("join") && words.length > 1) {
            join(words[1], words.length > 2 && words[2].equals("op"));
            return;
        }
        CraftPlayer player = words.length > 1 ? players.get(words[1]) : null;
        if (player == null) {
            System.out.println(words.length > 1 ? "No player " + words[1] + " is online" : HELP);
            return;
        }
        String rest = words.length > 2 ? words[2] : "";
        switch (words[0]) {
            case "quit" -> quit(player);
            case "chat" -> player.chat(rest);
            case "click" -> click(player, Integer.parseInt(rest));
            case "use" -> use(player, Integer.parseInt(rest));
            case "show" -> show(player);
            default -> System.out.println(HELP);
        }
    }
}
