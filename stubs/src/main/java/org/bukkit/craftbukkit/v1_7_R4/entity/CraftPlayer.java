// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** The one player class: what is sent to a player is printed and kept in received. */
public final class CraftPlayer implements Player {
    public static final String CHAT_COMPONENT = "chat component ";

    public final List<String> received = new ArrayList<>();
    private final String name;
    private final boolean op;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final Inventory inventory = new Inventory(36, "Inventory");
    private final Set<Player> hidden = new HashSet<>();
    private Location location;
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean flying;
    private int heldSlot;

    public CraftPlayer(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void deliver(String line) {
        received.add(line);
        System.out.println("[to " + name + "] " + line);
    }

    @Override
    public void sendMessage(String message) {
        deliver(message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Grants any permission exactly when the player is op, unlike Bukkit, which checks
        // defaults and attachments.
        return op;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Entity destination) {
        // Moves at once and returns true, unlike CraftBukkit, which fires a teleport event that
        // can cancel it.
        location = destination.getLocation();
        return true;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItem(heldSlot);
    }

    @Override
    public void openInventory(Inventory opened) {
        openInventory = opened;
    }

    /** The inventory that the player has open, or null. */
    public Inventory getOpenInventory() {
        // Null with nothing open, unlike CraftBukkit, which then returns the player's own
        // inventory view.
        return openInventory;
    }

    @Override
    public void closeInventory() {
        openInventory = null;
    }

    @Override
    public void updateInventory() {
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        flying &= flight;
    }

    @Override
    public void setFlying(boolean value) {
        // No check here, unlike CraftBukkit, which throws when flight isn't allowed.
        flying = value;
    }

    public boolean isFlying() {
        return flying;
    }

    @Override
    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    @Override
    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    @Override
    public void kickPlayer(String message) {
        deliver("kicked: " + message);
        ((CraftServer) Bukkit.getServer()).quit(this);
    }

    @Override
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        deliver("sound " + sound);
    }

    @Override
    public void chat(String message) {
        if (message.startsWith("/")) {
            ((CraftServer) Bukkit.getServer()).dispatch(this, message.substring(1));
            return;
        }
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.sendMessage("<" + name + "> " + message);
        }
    }
}
