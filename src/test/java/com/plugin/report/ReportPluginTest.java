/*
 * Tests the report plug-in end to end through CraftServer. One server and one plug-in are shared
 * by all tests, and four players join once: two ops and two who are not. Each test chats command
 * lines, clicks slots or uses hotbar items. It then checks what players received, which inventory
 * they have open and their game modes, along with the static maps of ReportMenu, TeleportListener
 * and StaffModeManager. That state is static and outlives each test, so tests undo their changes
 * at the end or in finally blocks. reset only clears messages and open inventories.
 */
package com.plugin.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import unnamed.PluginUtil;
import unnamed.StaffModeManager;
import unnamed.StringDecoder;

/** The plug-in, loaded once from its plugin.yml into the stand-in server, with players acting on it. */
class ReportPluginTest {
    /**
     * Must match the text that PluginUtil.sendNoPermission builds, or the refusal checks fail.
     */
    private static final String NO_PERMISSION = ReportPrefix.prefix + "You don't have permission to do that.";
    /** The staff sub-command: its hidden name is empty, so it is the empty first argument. */
    private static final String STAFF_MODE = "/  x";

    private static CraftServer server;
    private static JavaPlugin plugin;
    /**
     * Captured right after onEnable, before any test calls refreshMenu, so the size check sees the
     * menu that enabling built.
     */
    private static Inventory reportsMenuAtStart;
    private static CraftPlayer alice;
    private static CraftPlayer bob;
    private static CraftPlayer carol;
    private static CraftPlayer oscar;

    @BeforeAll
    static void start() throws Exception {
        server = new CraftServer();
        // Set before loading, since the plug-in reaches the server through Bukkit's static methods
        // while it enables.
        Bukkit.setServer(server);
        // Reads the compiled classes and plugin.yml from target/classes, so the main code must be
        // built before these tests run.
        plugin = server.load(new File("target/classes"));
        // load does not enable the plug-in, so onEnable is called by hand, as CraftServer.main
        // does for its jars.
        plugin.onEnable();
        reportsMenuAtStart = StaffModeManager.menuInventory;
        // Joins in this order give spawn points at x = 0, 16, 32 and 48. Carol and Oscar are ops,
        // which is all that hasPermission checks here.
        alice = server.join("Alice", false);
        bob = server.join("Bob", false);
        carol = server.join("Carol", true);
        oscar = server.join("Oscar", true);
    }

    @BeforeEach
    void reset() {
        // Staff mode and the plug-in's maps are not reset here; each test that changes them
        // restores them itself.
        Stream.of(alice, bob, carol, oscar).forEach(player -> {
            player.received.clear();
            player.closeInventory();
        });
    }

    @Test
    void startSetsTheCommandsExecutorRegistersBothListenersAndBuildsTheReportsMenu() {
        assertInstanceOf(ReportCommand.class, plugin.getCommand("").getExecutor());
        assertEquals(List.of(TeleportListener.class, ReportMenu.class),
                server.getPluginManager().getListeners().stream().map(Object::getClass).toList());
        // 54 slots is six rows of nine.
        assertEquals(54, reportsMenuAtStart.getSize());
    }

    @Test
    void slashAloneSendsAnOpTheSevenChatComponentsAndRefusesAPlayerWithoutThePermission() {
        // "/" dispatches "", which splits to [""], so the label is "" and there are no arguments.
        carol.chat("/");
        // Only lines that came through PlayerConnection.sendPacket carry this prefix, so plain
        // messages are not counted.
        assertEquals(7, carol.received.stream().filter(line -> line.startsWith(CraftPlayer.CHAT_COMPONENT)).count());

        alice.chat("/");
        assertTrue(alice.received.contains(NO_PERMISSION));
        assertTrue(alice.received.stream().noneMatch(line -> line.startsWith(CraftPlayer.CHAT_COMPONENT)));
    }

    @Test
    void slashAPlayerOpensTheReportMenuAndAnUnknownNameOpensNone() {
        // " Bob" splits to ["", "Bob"]: the label is "" and the single argument is Bob.
        alice.chat("/ Bob");
        Inventory menu = alice.getOpenInventory();
        assertEquals(36, menu.getSize());
        // Four rows of nine. The reasons sit at every second slot of row two (10 to 16) and the
        // middle of row three (20 to 24).
        List<Integer> reasonSlots = List.of(10, 12, 14, 16, 20, 22, 24);
        assertEquals(List.of(Material.POTION, Material.DIAMOND_SWORD, Material.NETHER_STAR, Material.IRON_FENCE,
                Material.BEACON, Material.PAPER, Material.MUSHROOM_SOUP),
                reasonSlots.stream().map(slot -> menu.getItem(slot).getType()).toList());
        for (int slot = 0; slot < 36; slot++) {
            if (!reasonSlots.contains(slot)) {
                assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(slot).getType(), "slot " + slot);
            }
        }
        assertEquals("Bob", ReportMenu.pendingTargets.get("Alice"));

        // getPlayer matches name prefixes, and no online name starts with Nobody, so no menu
        // opens.
        bob.chat("/ Nobody");
        assertNull(bob.getOpenInventory());
        assertEquals(List.of(ReportPrefix.prefix), bob.received);
    }

    @Test
    void aClickInTheReportMenuIsCancelledAndTellsTheReporterWhenTheReportedPlayerIsGone() {
        // Dave is reported and then leaves, so the click finds no one to report.
        CraftPlayer dave = server.join("Dave", false);
        alice.chat("/ Dave");
        server.quit(dave);
        alice.received.clear();
        // Slot 12 holds the diamond sword reason.
        assertTrue(server.click(alice, 12).isCancelled());
        assertEquals(List.of(ReportPrefix.prefix), alice.received);

        // A click in an unrelated chest goes through, so only the report menu's clicks are
        // cancelled.
        alice.openInventory(Bukkit.createInventory(null, 9, "Chest"));
        assertFalse(server.click(alice, 0).isCancelled());
    }

    @Test
    void staffModeTurnsOnAndOffForEachStaffHidingThemFromPlayersButNotFromOpsAndGivesTheirItemsBack() {
        // A marked item in slot 5 shows whether staff mode stores the inventory and gives back the
        // same object.
        ItemStack paper = new ItemStack(Material.PAPER);
        carol.getInventory().setItem(5, paper);
        carol.chat(STAFF_MODE);
        // The finally block turns staff mode off even when an assertion fails, so later tests find
        // Carol in survival.
        try {
            assertEquals(GameMode.CREATIVE, carol.getGameMode());
            assertTrue(carol.isFlying());
            assertNotNull(carol.getInventory().getItem(0));
            assertNull(carol.getInventory().getItem(5));
            oscar.chat(STAFF_MODE);
            assertEquals(GameMode.CREATIVE, oscar.getGameMode());
            // Visibility is checked after queued scheduler tasks have run.
            server.getScheduler().runTasks();
            assertFalse(alice.canSee(carol));
            assertTrue(oscar.canSee(carol));
        } finally {
            // A second staff command toggles Carol's staff mode off.
            carol.chat(STAFF_MODE);
        }
        assertEquals(GameMode.SURVIVAL, carol.getGameMode());
        assertFalse(carol.isFlying());
        assertTrue(alice.canSee(carol));
        assertNull(carol.getInventory().getItem(0));
        assertSame(paper, carol.getInventory().getItem(5));
        // After the queued tasks run, Carol stays visible, while Oscar, still in staff mode, stays
        // hidden from Alice.
        server.getScheduler().runTasks();
        assertTrue(alice.canSee(carol));
        assertFalse(alice.canSee(oscar));
        oscar.chat(STAFF_MODE);
        assertTrue(alice.canSee(oscar));
        // Clears the paper so that it does not carry into later tests.
        carol.getInventory().clear();
    }

    @Test
    void staffModeIsRefusedWithoutThePermission() {
        alice.chat(STAFF_MODE);
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(List.of(NO_PERMISSION), alice.received);
    }

    @Test
    void theStaffToolOpensTheReportsMenuOnlyForStaff() {
        carol.chat(STAFF_MODE);
        try {
            // Hotbar slot 0 holds the staff tool that staff mode put there.
            server.use(carol, 0);
            assertSame(StaffModeManager.menuInventory, carol.getOpenInventory());

            // Alice holds a copy of the tool, so the refusal depends on her permission and not on
            // the item.
            alice.getInventory().setItem(0, carol.getInventory().getItem(0));
            server.use(alice, 0);
            assertNull(alice.getOpenInventory());
            assertEquals(List.of(NO_PERMISSION), alice.received);
            alice.getInventory().clear();
            // With an empty hand, using slot 0 opens nothing.
            server.use(alice, 0);
            assertNull(alice.getOpenInventory());
        } finally {
            carol.chat(STAFF_MODE);
        }
    }

    @Test
    void aReportedPlayerOnlineIsAHeadInTheReportsMenuThatTakesTheStaffToThem() {
        CraftPlayer mia = server.join("Mia", false);
        // Gives Mia one count in the first of the seven counters, so refreshMenu lists her.
        StaffModeManager.addCounters("Mia", 1, 0, 0, 0, 0, 0, 0);
        StaffModeManager.refreshMenu();
        assertEquals(Material.SKULL_ITEM, StaffModeManager.menuInventory.getItem(0).getType());
        assertEquals("Mia", StaffModeManager.menuInventory.getItem(0).getItemMeta().getDisplayName());

        oscar.openInventory(StaffModeManager.menuInventory);
        // Clicking the head moves Oscar to Mia's spawn point and records Mia as his target.
        assertTrue(server.click(oscar, 0).isCancelled());
        assertEquals(mia.getLocation(), oscar.getLocation());
        assertEquals("Mia", TeleportListener.targets.get("Oscar"));
        // Clears Mia's counters and takes her offline so the menu and player list go back to how
        // they were.
        StaffModeManager.resetStat("Mia");
        server.quit(mia);
    }

    @Test
    void punishingTheTargetKicksThemAndRefusesTheirNextJoinWhileOthersJoin() {
        int online = Bukkit.getOnlinePlayers().length;
        // Bob has never clicked a head, so he has no target and execute returns before it bans
        // anyone.
        PluginUtil.execute(StringDecoder.decode(""), bob);
        assertEquals(online, Bukkit.getOnlinePlayers().length);

        CraftPlayer mallory = server.join("Mallory", false);
        StaffModeManager.addCounters("Mallory", 1, 0, 0, 0, 0, 0, 0);
        // Sets the target by hand instead of through a menu click.
        TeleportListener.targets.put("Carol", "Mallory");
        PluginUtil.execute(StringDecoder.decode(""), carol);
        assertNull(server.getPlayerExact("Mallory"));
        assertTrue(mallory.received.contains("kicked: "));
        assertFalse(StaffModeManager.playerData.contains("Mallory"));

        // The saved ban makes the login listener refuse Mallory's rejoin, so join returns null.
        assertNull(server.join("Mallory", false));
        // Mall is a prefix of Mallory, yet it may still join, so the ban is tied to the exact
        // name.
        CraftPlayer mall = server.join("Mall", false);
        assertNotNull(mall);
        server.quit(mall);
    }
}
