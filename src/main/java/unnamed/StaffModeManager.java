/*
 * Keeps the static state behind a staff mode toggle and a per-player counter store held in
 * ConfigFile objects. On entry, toggleStaffMode saves the player's game mode and inventory in
 * name-keyed maps, switches to creative flight, hands out three configured items and starts a
 * HidePlayersTask every 10 ticks. The next call reverses this by removing each saved entry and
 * cancelling that task. addCounters creates or adds to seven integers under a player-name key, and
 * refreshMenu rebuilds a 54-slot inventory with one skull for each online player found in the data
 * section. Nothing guards the static maps against concurrent access, so they rely on being used
 * from the server thread, where the sync task also runs.
 */
package unnamed;

import com.plugin.report.Main;
import com.plugin.report.ReportPrefix;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public final class StaffModeManager {
    /**
     * Stays null until refreshMenu first runs; after that the same inventory is cleared and
     * refilled rather than recreated.
     */
    public static Inventory menuInventory;
    public static ConfigFile cooldowns;
    /**
     * Holds the counters that addCounters writes, resetStat removes, and the lore builders and
     * menu read back.
     */
    public static ConfigFile playerData;
    /**
     * Names of players now in staff mode; membership alone decides which branch toggleStaffMode
     * takes.
     */
    private static Set<String> staffModeActive;
    /**
     * Scheduler id of each staff player's repeating hide task, kept so that leaving staff mode can
     * cancel it.
     */
    private static Map<String, Integer> hideTaskIds;
    /**
     * Inventory contents captured on entry; the entry is removed at the moment they are restored.
     */
    private static Map<String, ItemStack[]> savedInventories;
    private static Map<String, GameMode> savedGameModes;
    /**
     * Supplies the item slots, materials, names and messages used by toggleStaffMode and the menu
     * title.
     */
    public static ConfigFile settings;
    public static ConfigFile bans;

    static {
        menuInventory = null;
        // All ConfigFile instances are built when the class first loads, so any use of
        // StaffModeManager constructs them.
        playerData = new ConfigFile(ItemFactory.xorDecode(""));
        StaffModeManager.staffModeActive = new HashSet<String>();
        hideTaskIds = new HashMap<String, Integer>();
        StaffModeManager.savedInventories = new HashMap<String, ItemStack[]>();
        StaffModeManager.savedGameModes = new HashMap<String, GameMode>();
        StaffModeManager.settings = new ConfigFile(ItemFactory.xorDecode(""));
        StaffModeManager.bans = new ConfigFile(ItemFactory.xorDecode(""));
        StaffModeManager.cooldowns = new ConfigFile(ItemFactory.xorDecode(""));
    }

    /**
     * Reads one stored integer for the name, using the same prefix + name + suffix key shape that
     * addCounters writes.
     */
    private static int readScore(final String name) {
        return StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode(""));
    }

    /**
     * Setting the name's entry to null drops its whole subtree before saving, so the next
     * addCounters call for that name takes the first-time branch again.
     */
    public static void resetStat(final String target) {
        StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target, null);
        StaffModeManager.playerData.save();
    }

    /**
     * Writes seven integers for a player and saves once at the end of whichever branch runs.
     */
    public static void addCounters(final String target, final int kills, final int deaths, final int wins, final int losses, final int scoreIncrement, final int levelIncrement, final int timeIncrement) {
        // With no entry yet, the arguments become the starting values as given, despite their
        // increment names.
        if (!StaffModeManager.playerData.contains(ItemFactory.xorDecode("") + target)) {
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), kills);
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), deaths);
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), wins);
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), timeIncrement);
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), losses);
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), scoreIncrement);
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), levelIncrement);
            StaffModeManager.playerData.save();
        }
        else {
            // Each line reads the current value, adds the argument and writes the sum back; for
            // example, 10 stored kills plus a kills argument of 3 leaves 13. Sums use plain int
            // addition, so values past Integer.MAX_VALUE wrap around.
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), Integer.valueOf(StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode("")) + kills));
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), Integer.valueOf(StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode("")) + deaths));
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), Integer.valueOf(StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode("")) + wins));
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), Integer.valueOf(StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode("")) + timeIncrement));
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), Integer.valueOf(StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode("")) + losses));
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), Integer.valueOf(StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode("")) + scoreIncrement));
            StaffModeManager.playerData.set(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode(""), Integer.valueOf(StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + target + ItemFactory.xorDecode("")) + levelIncrement));
            StaffModeManager.playerData.save();
        }
    }

    private static int readTotal(final String name) {
        return StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode(""));
    }

    /**
     * Flips a player in or out of staff mode, depending on whether their name is in
     * staffModeActive.
     */
    public static void toggleStaffMode(final Player player) {
        if (!StaffModeManager.staffModeActive.contains(player.getName())) {
            // The previous game mode is stored before creative is forced, so the exit branch can
            // put it back.
            StaffModeManager.savedGameModes.put(player.getName(), player.getGameMode());
            player.setGameMode(GameMode.CREATIVE);
            scheduleHideTask(player);
            // Contents are saved before the inventory is cleared for the staff items.
            StaffModeManager.savedInventories.put(player.getName(), player.getInventory().getContents());
            player.getInventory().clear();
            // Each staff item takes its slot, material name and display text from settings, with a
            // replaceAll applied to the text.
            player.getInventory().setItem(StaffModeManager.settings.getInt(ItemFactory.xorDecode("")), ItemFactory.createNamedItem(Material.getMaterial(StaffModeManager.settings.getString(ItemFactory.xorDecode(""))), StaffModeManager.settings.getString(ItemFactory.xorDecode("")).replaceAll(ItemFactory.xorDecode(""), ItemFactory.xorDecode(""))));
            player.getInventory().setItem(StaffModeManager.settings.getInt(ItemFactory.xorDecode("")), ItemFactory.createNamedItem(Material.getMaterial(StaffModeManager.settings.getString(ItemFactory.xorDecode(""))), StaffModeManager.settings.getString(ItemFactory.xorDecode("")).replaceAll(ItemFactory.xorDecode(""), ItemFactory.xorDecode(""))));
            player.getInventory().setItem(StaffModeManager.settings.getInt(ItemFactory.xorDecode("")), ItemFactory.createNamedItem(Material.getMaterial(StaffModeManager.settings.getString(ItemFactory.xorDecode(""))), StaffModeManager.settings.getString(ItemFactory.xorDecode("")).replaceAll(ItemFactory.xorDecode(""), ItemFactory.xorDecode(""))));
            player.updateInventory();
            player.setAllowFlight(true);
            player.setFlying(true);
            player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode("")).replaceAll(ItemFactory.xorDecode(""), ItemFactory.xorDecode("")));
            // The name is added only after the setup, and its presence is what sends the next call
            // to the exit branch.
            StaffModeManager.staffModeActive.add(player.getName());
        }
        else {
            StaffModeManager.staffModeActive.remove(player.getName());
            showPlayerToOthers(player);
            // This cancels and removes the id that scheduleHideTask stored on entry. Unboxing it
            // depends on that entry existing, which holds whenever the name was in
            // staffModeActive.
            Bukkit.getScheduler().cancelTask(StaffModeManager.hideTaskIds.remove(player.getName()));
            // Staff items are cleared, then the saved contents put back and their map entry
            // removed.
            player.getInventory().clear();
            player.getInventory().setContents(StaffModeManager.savedInventories.remove(player.getName()));
            player.setAllowFlight(false);
            // The mode saved on entry is restored and removed from the map in one step.
            player.setGameMode(StaffModeManager.savedGameModes.remove(player.getName()));
            player.updateInventory();
            player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode("")).replaceAll(ItemFactory.xorDecode(""), ItemFactory.xorDecode("")));
        }
    }

    private static void refreshPlayerHeads() {
        // Only names with an exactly matching online player get a head; offline entries are
        // skipped.
        for (final String target : StaffModeManager.playerData.getConfig().getConfigurationSection(ItemFactory.xorDecode("")).getKeys(false)) {
            final Player player = Bukkit.getPlayerExact(target);
            if (player != null) {
                addPlayerHead(player);
            }
        }
    }

    /**
     * Mirrors HidePlayersTask with the same player-count check and non-operator filter, so it
     * undoes just the hides that task applied.
     */
    private static void showPlayerToOthers(final Player player) {
        if (Bukkit.getServer().getOnlinePlayers().length > 1) {
            for (final Player p : Bukkit.getOnlinePlayers()) {
                if (!p.isOp()) {
                    p.showPlayer(player);
                }
            }
        }
    }

    private static void scheduleHideTask(final Player player) {
        // Runs with no delay and then every 10 ticks, which is twice a second at 20 ticks per
        // second, so players who join later are hidden too; the returned id is kept for
        // cancelling.
        StaffModeManager.hideTaskIds.put(player.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new HidePlayersTask(player), 0L, 10L));
    }

    private static int readDeaths(final String name) {
        return StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode(""));
    }

    private static String[] buildLore(final String name) {
        // Fifteen lines alternating blank and labelled values: a blank first, then seven values
        // each followed by a blank. This matches the lore that addPlayerHead builds.
        return new String[] { "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "" };
    }

    /**
     * Rebuilds the menu from playerData. If the data path is absent, it only makes sure an empty
     * menu exists.
     */
    public static void refreshMenu() {
        if (!StaffModeManager.playerData.contains(ItemFactory.xorDecode(""))) {
            if (StaffModeManager.menuInventory == null) {
                StaffModeManager.menuInventory = Bukkit.createInventory(null, 54, StaffModeManager.settings.getString(ItemFactory.xorDecode("")).replaceAll(ItemFactory.xorDecode(""), ItemFactory.xorDecode("")));
                StaffModeManager.menuInventory.clear();
            }
            return;
        }
        if (StaffModeManager.menuInventory == null) {
            // The title comes from settings after a replaceAll, and the 54 slots form six rows of
            // nine.
            StaffModeManager.menuInventory = Bukkit.createInventory(null, 54, StaffModeManager.settings.getString(ItemFactory.xorDecode("")).replaceAll(ItemFactory.xorDecode(""), ItemFactory.xorDecode("")));
            refreshPlayerHeads();
        }
        else {
            // Clearing before the refill keeps heads from piling up, because addItem appends to
            // the first free slot.
            StaffModeManager.menuInventory.clear();
            refreshPlayerHeads();
        }
    }

    private static void addPlayerHead(final Player player) {
        // a skull item with data 3 is a player skull
        final ItemStack itemStack = new ItemStack(Material.SKULL_ITEM);
        itemStack.setDurability((short)3);
        final SkullMeta meta = (SkullMeta)itemStack.getItemMeta();
        // Setting the owner makes the skull show that player's head.
        meta.setOwner(player.getName());
        final String name = player.getName();
        // Uses the same fifteen-line layout of blanks and labelled counters as buildLore.
        meta.setLore(Arrays.asList("", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), "", ItemFactory.xorDecode("") + StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode("")), ""));
        meta.setDisplayName(player.getName());
        itemStack.setItemMeta(meta);
        // Goes into the first free slot; once all 54 slots are used, addItem cannot place further
        // heads.
        StaffModeManager.menuInventory.addItem(new ItemStack[] { itemStack });
    }

    /**
     * Single lookup of one of the name-keyed counters written by addCounters.
     */
    private static int readLevel(final String name) {
        return StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode(""));
    }

    private static int readKills(final String name) {
        return StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode(""));
    }

    private static int readTime(final String name) {
        return StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode(""));
    }

    /**
     * Same lookup shape as the other read helpers: one integer under prefix + name + suffix.
     */
    private static int readStat(final String name) {
        return StaffModeManager.playerData.getInt(ItemFactory.xorDecode("") + name + ItemFactory.xorDecode(""));
    }
}
