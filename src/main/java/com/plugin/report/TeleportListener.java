/*
 * Reacts to staff hotbar items, to logins and to clicks in the reports menu, with item names,
 * titles and messages read from StaffModeManager's configurations or from decoded strings.
 * Clicking a player's entry in the menu teleports the clicker to that player and stores the pair
 * in targets. The punish item only acts once such a pair exists. A login is refused with a ban
 * message when the player's exact name is a key in the bans section.
 */
package com.plugin.report;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public final class TeleportListener implements Listener
  {
    /**
     * Maps a staff member's name to the last player they teleported to from the menu. Each
     * teleport adds or replaces the entry, and nothing here removes it.
     */
    public static HashMap<String, String> targets = new HashMap<String, String>();

    @EventHandler
    private static void onPlayerInteract(PlayerInteractEvent event)
    {
      Player player = event.getPlayer();
      // The expected names are read again on every interaction and then compared exactly, case
      // included, with the held item's display name.
      String reportsMenuItem = unnamed.StaffModeManager.settings.getString(unnamed.PluginUtil.decode("")).replaceAll(unnamed.StringDecoder.decode(""), unnamed.PluginUtil.decode(""));
      String staffModeItem = unnamed.StaffModeManager.settings.getString(unnamed.StringDecoder.decode("")).replaceAll(unnamed.PluginUtil.decode(""), unnamed.StringDecoder.decode(""));
      String punishItem = unnamed.StaffModeManager.settings.getString(unnamed.PluginUtil.decode("")).replaceAll(unnamed.StringDecoder.decode(""), unnamed.PluginUtil.decode(""));
      // An empty hand, air or an item without a custom display name ends handling before any
      // comparison.
      if (player.getItemInHand() == null)return; else if (player.getItemInHand().getType() == Material.AIR)return;else if (player.getItemInHand().getItemMeta().getDisplayName() == null)return;
      if (player.getItemInHand().getItemMeta().getDisplayName().equals(reportsMenuItem))
      {
        // The permission check runs before setCancelled, so the interaction of a player without
        // permission goes ahead normally.
        if (!player.hasPermission(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.sendNoPermission(player);
          return;
        }
        
        event.setCancelled(true);
        
        // The shared menu inventory is rebuilt before each opening so that it shows current
        // entries.
        unnamed.StaffModeManager.refreshMenu();
        player.openInventory(unnamed.StaffModeManager.menuInventory);
        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 2.0F, 1.0F);
      }
      else if (player.getItemInHand().getItemMeta().getDisplayName().equals(staffModeItem))
      {
        if (!player.hasPermission(unnamed.PluginUtil.decode("")))
        {
          unnamed.PluginUtil.sendNoPermission(player);
          return;
        }
        
        event.setCancelled(true);
        
        unnamed.StaffModeManager.toggleStaffMode(player);
      }
      else if (player.getItemInHand().getItemMeta().getDisplayName().equals(punishItem))
      {
        if (!player.hasPermission(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.sendNoPermission(player);
          return;
        }
        // An entry appears only after this player clicks someone in the menu, as recorded in
        // onInventoryClick.
        if (!targets.containsKey(player.getName()))
        {
          player.sendMessage(ReportPrefix.prefix + unnamed.PluginUtil.decode(""));
          return;
        }
  
        event.setCancelled(true);
        
        // chat sends the decoded text as though the player had typed it.
        player.chat(unnamed.StringDecoder.decode(""));
      }
    }
    
    @EventHandler
    private static void onPlayerLogin(PlayerLoginEvent event)
    {
      Player player = event.getPlayer();
      if (!unnamed.StaffModeManager.bans.contains(unnamed.PluginUtil.decode("")))return;
      for (String key : unnamed.StaffModeManager.bans.getConfig().getConfigurationSection(unnamed.StringDecoder.decode("")).getKeys(false)) {
  
        // The kick message joins two per-player values from the bans file, with decoded fragments
        // between them. Each value is looked up at a path built from a decoded prefix, the
        // player's name and a decoded suffix.
        if (!key.equals(player.getName())) continue; event.disallow(PlayerLoginEvent.Result.KICK_BANNED, unnamed.PluginUtil.decode("") + unnamed.StaffModeManager.bans.getString(unnamed.PluginUtil.decode("") + player.getName() + unnamed.StringDecoder.decode("")) + unnamed.StringDecoder.decode("") + unnamed.PluginUtil.decode("") + unnamed.StringDecoder.decode("") + unnamed.PluginUtil.decode("") + unnamed.StaffModeManager.bans.getString(unnamed.StringDecoder.decode("") + player.getName() + unnamed.PluginUtil.decode("")));
  
        break;
      }
    }
    
    @EventHandler
    private static void onInventoryClick(InventoryClickEvent event)
    {
      if (!(event.getWhoClicked() instanceof Player))return;
      Player player = (Player)event.getWhoClicked();

      if (!event.getInventory().getTitle().equals(unnamed.StaffModeManager.settings.getString(unnamed.StringDecoder.decode("")).replaceAll(unnamed.PluginUtil.decode(""), unnamed.StringDecoder.decode("")))) return;
      // Every click in this menu is cancelled before the item checks, so nothing can be moved even
      // when an empty slot is clicked.
      event.setCancelled(true);

      if (event.getCurrentItem() == null)return; else if (event.getCurrentItem().getType() == Material.AIR)return;else if (event.getCurrentItem().getItemMeta().getDisplayName() == null)return;
      // Section keys are unique, so at most one key can equal the clicked item's display name.
      for (String key : unnamed.StaffModeManager.playerData.getConfig().getConfigurationSection(unnamed.PluginUtil.decode("")).getKeys(false)) {
  
        if (!event.getCurrentItem().getItemMeta().getDisplayName().equals(key)) continue;
        // getPlayerExact rejects partial names. If the stored player is offline, the clicker gets
        // the configured message instead of a teleport.
        Player target = Bukkit.getPlayerExact(key);
        if (target == null)
        {
          player.sendMessage(ReportPrefix.prefix + unnamed.StaffModeManager.settings.getString(unnamed.StringDecoder.decode("")).replaceAll(unnamed.PluginUtil.decode(""), unnamed.StringDecoder.decode("")));
          return;
        }
  
        player.teleport(target);
        targets.put(player.getName(), target.getName());
      }
    }
  }
