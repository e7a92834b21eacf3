/*
 * Hides one target player from every online non-operator each time it runs; rescheduled
 * repeatedly, it also covers players who joined since the last run.
 */
package unnamed;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

final class HidePlayersTask implements Runnable {
    private final Player target;

    HidePlayersTask(Player player) {
        this.target = player;
    }

    @Override
    public final void run() {
        // With one player online there is nobody else to hide the target from.
        if (Bukkit.getServer().getOnlinePlayers().length > 1) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (!player.isOp()) {
                    player.hidePlayer(this.target);
                }
            }
        }
    }
}
