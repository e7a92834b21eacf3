/*
 * Builds a 36-slot chest menu of report reasons and handles clicks in it. openMenu fills and opens
 * the menu; onInventoryClick reads the reported player's name from pendingTargets, keyed by the
 * clicker's name. It matches the clicked item's display name to one of seven reasons and, once the
 * clicker's cooldown has passed, passes that reason to StaffModeManager.addCounters and stores a
 * new cooldown expiry. isCooldownOver and formatRemaining read that same expiry back from
 * StaffModeManager.cooldowns under the same key.
 */
package com.plugin.report;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

import unnamed.ItemFactory;
import unnamed.ReportPunisher;
import unnamed.StaffModeManager;

public final class ReportMenu implements Listener {

	/**
	 * Maps a reporter's name to the name of the player being reported; each reporter holds at most
	 * one pending target, and a click reads it before anything else about the report.
	 */
	public static HashMap<String, String> pendingTargets = new HashMap<String, String>();

	/**
	 * Bukkit calls this for every inventory click once the listener is registered, so the title
	 * check below keeps it to this menu.
	 */
	@EventHandler
	private static void onInventoryClick(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		Player player = (Player) e.getWhoClicked();
		// The title must equal the one openMenu passes to createInventory, or clicks in the menu
		// are ignored and items can be taken out.
		if (!e.getInventory().getTitle().equals(ReportPunisher.decodeXor(""))) {
			return;
		}
		// Cancelling comes before any other check, so items stay in place even when the target is
		// gone or the slot is empty.
		e.setCancelled(true);
		// Only an online player whose name matches exactly is found; an offline target gives null.
		final Player target = Bukkit.getPlayerExact(ReportMenu.pendingTargets.get(player.getName()));
		// An offline target ends the click with a message, leaving the cooldown and the pending
		// entry untouched.
		if (target == null) {
			player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
			return;
		}
		// Empty slots, air and items without a display name are skipped before the name is used as
		// the switch key.
		if (e.getCurrentItem() == null) {
			return;
		}
		if (e.getCurrentItem().getType() == Material.AIR) {
			return;
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}
		String displayName = e.getCurrentItem().getItemMeta().getDisplayName();
		// The switch picks a case by the String hash of the display name, and each case then
		// checks equals, because different names can share a hash; a name whose hash matches no
		// case does nothing.
		switch (displayName.hashCode()) {
		// Each case adds 1 at a different one of the seven addCounters positions; this one uses
		// the fourth.
		case -378621154: {
			if (!displayName.equals(ReportPunisher.decodeXor(""))) {
				return;
			}
			// The report counts only when the current time is past the expiry stored for this
			// clicker.
			if (isCooldownOver(player)) {
				// Only the fourth of the seven numbers is 1 here; the others stay 0.
				StaffModeManager.addCounters(target.getName(), 0, 0, 0, 1, 0, 0, 0);
				player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
				Date time = new Date();
				// The configured number of hours is added to the current hour, and Date rolls
				// overflow into the next day, so hour 22 plus 3 gives hour 1 tomorrow.
				time.setHours(time.getHours() + StaffModeManager.settings.getInt(ReportPunisher.decodeXor("")));
				// The key wraps the clicker's name between two fixed parts; isCooldownOver and
				// formatRemaining build the same key to read the expiry back.
				StaffModeManager.cooldowns.set(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor(""), time.getTime());
				StaffModeManager.cooldowns.save();

				// The pending target is removed only after a report counts; while the cooldown is
				// running it stays, so the same target is still set on a later try.
				ReportMenu.pendingTargets.remove(player.getName());
				
			} else {
				// The configured template has two placeholders replaced, the second with the
				// remaining time; replaceAll reads each pattern as a regular expression.
				player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), formatRemaining(player)));
			}

			// The menu closes in both branches, whether or not the report counted.
			player.closeInventory();
		}
			break;
		// Same flow as the case above, but the fifth counter position gets the 1.
		case 672550821: {
			if (!displayName.equals(ItemFactory.xorDecode(""))) {
				return;
			}

			if (isCooldownOver(player)) {
				StaffModeManager.addCounters(target.getName(), 0, 0, 0, 0, 1, 0, 0);
				player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
				Date time = new Date();
				time.setHours(time.getHours() + StaffModeManager.settings.getInt(ReportPunisher.decodeXor("")));
				StaffModeManager.cooldowns.set(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor(""), time.getTime());
				StaffModeManager.cooldowns.save();

				ReportMenu.pendingTargets.remove(player.getName());
			} else {
				player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), formatRemaining(player)));
			}

			player.closeInventory();
		}
			break;
		// Same flow, adding at the sixth counter position.
		case 170353902: {
			if (!displayName.equals(ItemFactory.xorDecode(""))) {
				return;
			}

			if (isCooldownOver(player)) {
				StaffModeManager.addCounters(target.getName(), 0, 0, 0, 0, 0, 1, 0);
				player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
				Date time = new Date();
				time.setHours(time.getHours() + StaffModeManager.settings.getInt(ReportPunisher.decodeXor("")));
				StaffModeManager.cooldowns.set(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor(""), time.getTime());
				StaffModeManager.cooldowns.save();

				ReportMenu.pendingTargets.remove(player.getName());
			} else {
				player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), formatRemaining(player)));
			}

			player.closeInventory();
		}
			break;
		// Same flow, adding at the first counter position.
		case 1537107235: {
			if (!displayName.equals(ReportPunisher.decodeXor(""))) {
				return;
			}

			if (isCooldownOver(player)) {
				StaffModeManager.addCounters(target.getName(), 1, 0, 0, 0, 0, 0, 0);
				player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
				Date time = new Date();
				time.setHours(time.getHours() + StaffModeManager.settings.getInt(ReportPunisher.decodeXor("")));
				StaffModeManager.cooldowns.set(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor(""), time.getTime());
				StaffModeManager.cooldowns.save();

				ReportMenu.pendingTargets.remove(player.getName());
			} else {
				player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), formatRemaining(player)));
			}

			player.closeInventory();
		}
			break;
		// Same flow, adding at the seventh counter position.
		case -1350340166: {
			if (!displayName.equals(ReportPunisher.decodeXor(""))) {
				return;
			}
			if (isCooldownOver(player)) {
				StaffModeManager.addCounters(target.getName(), 0, 0, 0, 0, 0, 0, 1);
				player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
				Date time = new Date();
				time.setHours(time.getHours() + StaffModeManager.settings.getInt(ReportPunisher.decodeXor("")));
				StaffModeManager.cooldowns.set(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor(""), time.getTime());
				StaffModeManager.cooldowns.save();

				ReportMenu.pendingTargets.remove(player.getName());
			} else {
				player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), formatRemaining(player)));
			}

			player.closeInventory();
		}
			break;
		// Same flow, adding at the second counter position.
		case -856031103: {
			if (!displayName.equals(ItemFactory.xorDecode(""))) {
				return;
			}
			if (isCooldownOver(player)) {
				StaffModeManager.addCounters(target.getName(), 0, 1, 0, 0, 0, 0, 0);
				player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
				Date time = new Date();
				time.setHours(time.getHours() + StaffModeManager.settings.getInt(ReportPunisher.decodeXor("")));
				StaffModeManager.cooldowns.set(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor(""), time.getTime());
				StaffModeManager.cooldowns.save();

				ReportMenu.pendingTargets.remove(player.getName());
			} else {
				player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), formatRemaining(player)));
			}

			player.closeInventory();
		}
			break;
		// Same flow, adding at the third counter position.
		case 407938471: {
			if (!displayName.equals(ReportPunisher.decodeXor(""))) {
				return;
			}
			if (isCooldownOver(player)) {
				StaffModeManager.addCounters(target.getName(), 0, 0, 1, 0, 0, 0, 0);
				player.sendMessage(ReportPrefix.prefix + ItemFactory.xorDecode(""));
				Date time = new Date();
				time.setHours(time.getHours() + StaffModeManager.settings.getInt(ReportPunisher.decodeXor("")));
				StaffModeManager.cooldowns.set(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor(""), time.getTime());
				StaffModeManager.cooldowns.save();

				ReportMenu.pendingTargets.remove(player.getName());
			} else {
				player.sendMessage(ReportPrefix.prefix + StaffModeManager.settings.getString(ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), ItemFactory.xorDecode(""))
						.replaceAll(ReportPunisher.decodeXor(""), formatRemaining(player)));
			}

			player.closeInventory();
		}
		}
	}

	/**
	 * Splits the time between now and the stored expiry into hours, minutes and seconds and joins
	 * them with fixed pieces of text.
	 */
	private static String formatRemaining(Player player) {
		Date now = new Date();
		Date next = new Date(StaffModeManager.cooldowns
				.getLong(ItemFactory.xorDecode("") + player.getName() + ReportPunisher.decodeXor("")));

		// While the cooldown is running the expiry lies ahead, so diff is negative; Java's
		// division and remainder keep that sign, so 90,500 ms left gives seconds -30, minutes -1
		// and hours 0.
		long diff = now.getTime() - next.getTime();
		long diffSeconds = diff / 1000L % 60L;

		long diffMinutes = diff / 60000L % 60L;

		// Taking hours modulo 24 drops whole days, so 25 hours left shows as 1 hour; each part
		// then has matches of a pattern removed before joining.
		String hours = String.valueOf(diff / 3600000L % 24L).replaceAll(ItemFactory.xorDecode(""), "");
		String minutes = String.valueOf(diffMinutes).replaceAll(ReportPunisher.decodeXor(""), "");
		String seconds = String.valueOf(diffSeconds).replaceAll(ItemFactory.xorDecode(""), "");

		return ReportPunisher.decodeXor("") + hours + ItemFactory.xorDecode("") + minutes + ReportPunisher.decodeXor("") + seconds + ItemFactory.xorDecode("");
	}

	/**
	 * Slot 10 holds a potion and slots 12, 14, 16, 20, 22 and 24 hold items, giving the seven
	 * names the click switch looks for; slots 11, 13, 15, 19, 21, 23 and 25 hold panes with data
	 * value 11.
	 */
	public static void openMenu(Player player) {
		Inventory inventory = Bukkit.createInventory(null, 36, ReportPunisher.decodeXor(""));

		String potionName = ItemFactory.xorDecode("");
		String[] lore = new String[] {"", ReportPunisher.decodeXor("") };

		ItemStack item = (new Potion(PotionType.SPEED)).toItemStack(1);
		PotionMeta meta = (PotionMeta) item.getItemMeta();
		// The second argument lets this speed effect replace any speed effect already on the item.
		meta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 970299, 10), true);
		meta.setDisplayName(potionName);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);

		inventory.setItem(10, item);

		inventory.setItem(11, ItemFactory.createDamagedNamedItem(Material.STAINED_GLASS_PANE,
				ItemFactory.xorDecode(""), 11));

		inventory.setItem(12, ItemFactory.createLoreItem(Material.DIAMOND_SWORD, ReportPunisher.decodeXor(""),
				new String[] {}));

		inventory.setItem(13, ItemFactory.createDamagedNamedItem(Material.STAINED_GLASS_PANE,
				ReportPunisher.decodeXor(""), 11));

		inventory.setItem(14, ItemFactory.createLoreItem(Material.NETHER_STAR, ItemFactory.xorDecode(""),
				new String[] {}));

		inventory.setItem(15, ItemFactory.createDamagedNamedItem(Material.STAINED_GLASS_PANE,
				ItemFactory.xorDecode(""), 11));

		inventory.setItem(16,
				ItemFactory.createLoreItem(Material.IRON_FENCE, ReportPunisher.decodeXor(""), new String[] {}));

		inventory.setItem(19, ItemFactory.createDamagedNamedItem(Material.STAINED_GLASS_PANE,
				ReportPunisher.decodeXor(""), 11));

		inventory.setItem(20, ItemFactory.createLoreItem(Material.BEACON, ItemFactory.xorDecode(""), new String[] {}));

		inventory.setItem(21, ItemFactory.createDamagedNamedItem(Material.STAINED_GLASS_PANE,
				ItemFactory.xorDecode(""), 11));

		inventory.setItem(22, ItemFactory.createLoreItem(Material.PAPER, ReportPunisher.decodeXor(""), new String[] {}));

		inventory.setItem(23, ItemFactory.createDamagedNamedItem(Material.STAINED_GLASS_PANE,
				ReportPunisher.decodeXor(""), 11));

		inventory.setItem(24,
				ItemFactory.createLoreItem(Material.MUSHROOM_SOUP, ItemFactory.xorDecode(""), new String[] {}));

		inventory.setItem(25, ItemFactory.createDamagedNamedItem(Material.STAINED_GLASS_PANE,
				ItemFactory.xorDecode(""), 11));

		// fill every remaining empty slot with filler panes
		for (ItemStack slot : inventory.getContents()) {
			// Each empty entry fills the lowest empty slot with a pane of data value 3, so filler
			// spreads from the top of the menu.
			if (slot == null) {
				inventory.setItem(inventory.firstEmpty(), ItemFactory.createDamagedNamedItem(
						Material.STAINED_GLASS_PANE, ReportPunisher.decodeXor(""), 3));
			}
		}

		player.openInventory(inventory);

		// The sound is played at the player's own location, so only they hear it up close.
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 2.0F, 1.0F);
	}

	/**
	 * Returns true only when the current time is strictly after the expiry stored for this player;
	 * the same key is written when a report counts.
	 */
	private static boolean isCooldownOver(Player p) {
		Date now = new Date();
		Date next = new Date(StaffModeManager.cooldowns
				.getLong(ItemFactory.xorDecode("") + p.getName() + ReportPunisher.decodeXor("")));

		return now.after(next);
	}

}
