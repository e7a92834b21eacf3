/*
 * Gathers static helpers for the plug-in's commands and menus; they keep no state of their own.
 * The punishment path needs the staff member's last target in TeleportListener.targets, then acts
 * only through StaffModeManager and the server.
 */
package unnamed;

import com.plugin.report.ReportPrefix;
import com.plugin.report.TeleportListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class PluginUtil {

    /**
     * The hidden strings are empty in this build, so this decodes nothing: it returns its argument
     * unchanged.
     */
    public static String decode(String encoded) {
        return encoded;
    }

    public static void sendNoPermission(Player player) {
        player.sendMessage(ReportPrefix.prefix + "You don't have permission to do that.");
    }

    /**
     * Punishes the player that the staff member last went to from the reports menu: bans them for the
     * reason where TeleportListener.onPlayerLogin looks for bans, kicks them if online and clears their
     * reports. Without such a player, nothing happens.
     */
    public static void execute(String reason, Player staff) {
        String target = TeleportListener.targets.get(staff.getName());
        if (target == null) {
            return;
        }
        StaffModeManager.bans.set(target, reason);
        StaffModeManager.bans.save();
        // Exact-name lookup, so a player named Mall who is online is not kicked for Mallory. It
        // gives null when the target is offline.
        Player online = Bukkit.getPlayerExact(target);
        if (online != null) {
            online.kickPlayer(reason);
        }
        // Runs after the ban and kick; the tests expect the target to be gone from
        // StaffModeManager.playerData afterwards.
        StaffModeManager.resetStat(target);
    }
}
