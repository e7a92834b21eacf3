/*
 * Handles two commands, each chosen by comparing the command name case-insensitively with a
 * decoded string, and only for player senders. The first one opens the report menu for a named
 * online player and records that player in ReportMenu.pendingTargets, or toggles staff mode
 * through StaffModeManager for one decoded subcommand. The second prints configured lines and raw
 * JSON chat messages when it has no arguments; otherwise it maps each of seven decoded subcommands
 * to a PluginUtil.execute call for the sender.
 */
package com.plugin.report;

import java.util.HashMap;

import net.minecraft.server.v1_7_R4.ChatSerializer;
import net.minecraft.server.v1_7_R4.PacketPlayOutChat;
import net.minecraft.server.v1_7_R4.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class ReportCommand
  implements CommandExecutor
{
  private static HashMap targets;

  static
  {
    new HashMap();
  }

  public final boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Non-player senders get true with no reply, so Bukkit prints no usage text for them.
    if (!(sender instanceof Player)) return true;
    Player player = (Player)sender;
    if (cmd.getName().equalsIgnoreCase(unnamed.StringDecoder.decode("")))
    {
      if (args.length == 0)
      {
        // Control then leaves this block and reaches the second name check, and that check decides
        // what the method returns.
        if (!player.hasPermission(unnamed.StringDecoder.decode("")) && !player.isOp()) player.sendMessage(unnamed.StringDecoder.decode("")); else
          player.sendMessage(unnamed.StringDecoder.decode(""));
      }
      if (args.length > 0)
      {
        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          if (!player.hasPermission(unnamed.StringDecoder.decode("")))
          {
            unnamed.PluginUtil.sendNoPermission(player);
            return true;
          }
          unnamed.StaffModeManager.toggleStaffMode(player);
          return true;
        }

        // getPlayer also accepts a partial online name, so null means no online player matches
        // args[0].
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null)
        {
          player.sendMessage(ReportPrefix.prefix + unnamed.StringDecoder.decode(""));
          return true;
        }

        ReportMenu.openMenu(player);
        // The key is the reporter's name and the value is the target's full name, so ReportMenu
        // can later tell whom the report is about. A second report by the same player replaces the
        // entry.
        ReportMenu.pendingTargets.put(player.getName(), target.getName());

        return true;
      }
    }

    if (cmd.getName().equalsIgnoreCase(unnamed.StringDecoder.decode("")))
    {
      if (args.length == 0)
      {
        if (!player.hasPermission(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.sendNoPermission(player);
          return true;
        }
        // replaceAll treats its first argument as a regular expression, so every match in each
        // configured line is replaced before that line is sent.
        for (String command : unnamed.StaffModeManager.settings.getStringList(unnamed.StringDecoder.decode(""))) {
          player.sendMessage(command.replaceAll(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode("")));
        }
        // ChatSerializer.a parses the decoded JSON into chat components, and the packets go
        // straight to the player's NMS connection in the order written.
        PlayerConnection connection = ((CraftPlayer)player).getHandle().playerConnection;
        connection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(unnamed.StringDecoder.decode(""))));
        connection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(unnamed.StringDecoder.decode(""))));
        connection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(unnamed.StringDecoder.decode(""))));
        connection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(unnamed.StringDecoder.decode(""))));
        connection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(unnamed.StringDecoder.decode(""))));
        connection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(unnamed.StringDecoder.decode(""))));
        connection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(unnamed.StringDecoder.decode(""))));
        return true;
      }
      if (args.length > 0)
      {
        // The subcommands are tested in turn, and the first case-insensitive match runs its
        // decoded string through PluginUtil.execute for the sender.
        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.execute(unnamed.StringDecoder.decode(""), player);
          return true;
        }

        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.execute(unnamed.StringDecoder.decode(""), player);
          return true;
        }

        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.execute(unnamed.StringDecoder.decode(""), player);
          return true;
        }

        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.execute(unnamed.StringDecoder.decode(""), player);
          return true;
        }

        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.execute(unnamed.StringDecoder.decode(""), player);
          return true;
        }

        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.execute(unnamed.StringDecoder.decode(""), player);
          return true;
        }

        if (args[0].equalsIgnoreCase(unnamed.StringDecoder.decode("")))
        {
          unnamed.PluginUtil.execute(unnamed.StringDecoder.decode(""), player);
          return true;
        }
      }
    }
    // This is reached when neither command name matches, or when an argument matches no
    // subcommand, and Bukkit then shows the command's usage.
    return false;
  }
}
