/*
 * Each test boots a fresh server in a temporary folder, loads the plugin from the compiled classes
 * and drives it with text actions. Each action is a verb, a player name and an optional argument.
 * The test then checks players' messages, tools, visibility, performed commands, locations and the
 * files the plugin writes. act runs its lines in order and returns the named player afterwards, so
 * one call can both act and fetch.
 */
package me.tordavex.staffmode;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs, acted on the stand-in server's console as a person would.
 */
class StaffModeTest {

	/**
	 * JUnit gives each test a new folder, so config and inventory files never carry over from one
	 * test to the next.
	 */
	@TempDir
	File dir;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir);
		// Loading reads the built classes folder, so the main code must be compiled first; loading
		// also enables the plugin, which is what writes the default configs checked below.
		server.load(new File("target/classes"));
	}

	Player act(String name, String... lines) {
		for (String line : lines)
			server.act(line);
		return server.getPlayerExact(name);
	}

	static Material first(Player p) {
		return p.getInventory().getContents()[0].getType();
	}

	static String tool(Player p, int slot) {
		return p.getInventory().getContents()[slot].getItemMeta().getDisplayName();
	}

	@Test
	void startWritesTheDefaultConfigsAndRegistersTheCommand() {
		assertTrue(new File(dir, "plugins/StaffMode/items.yml").exists());
		assertTrue(new File(dir, "plugins/StaffMode/punishments.yml").exists());
		assertNotNull(server.getPluginCommand("staffmode"));
	}

	@Test
	void enteringSavesTheInventoryGivesTheToolsAndHidesFromPlayersOnly() {
		// Alice is staff as op and Carol through the staffmode.use permission alone; Bob is
		// neither, so he alone should lose sight of Alice.
		Player alice = act("Alice", "join Alice op", "give Alice DIAMOND", "join Bob", "join Carol staff", "cmd Alice /staffmode");
		assertTrue(alice.messages.contains("§aYou are now in staff mode!"));
		assertEquals("§aInspect inventory", tool(alice, 0));
		assertEquals("§eWhois", tool(alice, 3));
		assertFalse(act("Bob").canSee(alice));
		assertTrue(act("Carol").canSee(alice));
		assertTrue(new File(dir, "plugins/StaffMode/inventories/" + alice.getUniqueId() + ".armor").exists());
		assertTrue(act("Bob", "cmd Bob /staffmode").messages.contains("§cOnly staff members can use staff mode!"));
		// A directory sits where Carol's saved inventory file would go, so saving it fails;
		// entering staff mode must then leave her diamond in place rather than wipe it.
		new File(dir, "plugins/StaffMode/inventories/" + act("Carol").getUniqueId() + ".inventory/x").mkdirs();
		assertEquals(Material.DIAMOND, first(act("Carol", "give Carol DIAMOND", "cmd Carol /staffmode")));
	}

	@Test
	void leavingRestoresInventoryAndArmour() {
		Player alice = act("Alice", "join Alice op", "give Alice DIAMOND", "wear Alice IRON_HELMET", "join Bob", "cmd Alice /staffmode");
		assertNull(alice.getInventory().getArmorContents()[3]);
		act("Alice", "cmd Alice /staffmode");
		assertTrue(alice.messages.contains("§cYou are now out of staff mode!"));
		assertEquals(Material.DIAMOND, first(alice));
		assertEquals(Material.IRON_HELMET, alice.getInventory().getArmorContents()[3].getType());
		assertTrue(act("Bob").canSee(alice));
	}

	@Test
	void reloadShowsEditedItemsAtTheNextEntry() throws Exception {
		Path items = new File(dir, "plugins/StaffMode/items.yml").toPath();
		// Edits the file on disk while the plugin runs: the next entry still shows the old name,
		// and only after leaving, reloading and entering again does the new one appear.
		Files.write(items, new String(Files.readAllBytes(items), "UTF-8").replace("&aInspect inventory", "&aLook").getBytes("UTF-8"));
		Player alice = act("Alice", "join Alice op", "cmd Alice /staffmode");
		assertEquals("§aInspect inventory", tool(alice, 0));
		act("Alice", "cmd Alice /staffmode", "cmd Alice /staffmode reload", "cmd Alice /staffmode");
		assertEquals("§aLook", tool(alice, 0));
	}

	@Test
	void joiningHidesStaffModeAndGivesStaffTheirSavedInventoryBack() throws Exception {
		act("Alice", "join Alice op", "give Alice DIAMOND", "cmd Alice /staffmode");
		// Restarting in the same folder keeps the saved files but forgets the players, so Alice
		// rejoins with an empty inventory and the plugin must restore her diamond on join.
		server.stop();
		start();
		Player alice = act("Alice", "join Alice op");
		assertEquals(Material.DIAMOND, first(alice));
		Player bob = act("Bob", "cmd Alice /staffmode", "join Carol", "join Bob");
		assertFalse(bob.canSee(alice));
		assertTrue(bob.canSee(act("Carol")));
		assertEquals(Material.DIAMOND, first(act("Dave", "join Dave staff", "cmd Dave /staffmode", "cmd Dave /staffmode", "give Dave DIAMOND", "quit Dave", "join Dave staff")));
	}

	@Test
	void inventoryToolOpensAPlayersLiveInventoryButNotStaffs() {
		// The click action fires one event per hand, so a single click reaches the plugin twice;
		// assertSame checks that Bob's own inventory object is opened, not a copy.
		Player alice = act("Alice", "join Alice op", "join Bob", "join Carol op", "cmd Alice /staffmode", "click Alice Bob");
		assertSame(act("Bob").getInventory(), alice.openInventory);
		act("Alice", "click Alice Carol");
		assertTrue(alice.messages.contains("§cYou cannot open another staff member's inventory!"));
		// With slot 5 held, clicking Bob and the air must print nothing. The server prints every
		// command it dispatches and every message a player gets, so empty output means neither
		// happened. Standard output is put back before asserting.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		act("Alice", "hold Alice 5", "click Alice Bob", "air Alice");
		System.setOut(console);
		assertEquals("", out.toString());
	}

	@Test
	void punishMenuRunsTheClickedPunishmentsCommands() {
		// Slot 1 holds the punishment menu tool. Clicking menu slot 5 must leave the menu open,
		// and slot 1 runs that punishment's commands as Alice and closes it. Alice's command log
		// starts with her own staffmode.
		Player alice = act("Alice", "join Alice op", "join Bob", "join Carol op", "cmd Alice /staffmode", "hold Alice 1", "click Alice Bob");
		assertEquals("Punishments", alice.openInventory.getTitle());
		assertEquals("§eWarn", alice.openInventory.getItem(0).getItemMeta().getDisplayName());
		act("Alice", "slot Alice 5");
		assertNotNull(alice.openInventory);
		act("Alice", "slot Alice 1");
		assertEquals(Arrays.asList("staffmode", "ban Bob Banned by Alice", "broadcast Bob was banned by Alice"), alice.commands);
		assertNull(alice.openInventory);
		act("Alice", "click Alice Carol");
		assertTrue(alice.messages.contains("§4You cannot punish another staff member!"));
	}

	@Test
	void teleportToolMovesToAnotherPlayerAndDoesNothingAlone() {
		Player alice = act("Alice", "join Alice op", "cmd Alice /staffmode", "hold Alice 2", "air Alice");
		assertEquals(1, alice.messages.size());
		act("Alice", "join Bob", "air Alice");
		assertArrayEquals(act("Bob").location, alice.location);
		assertTrue(alice.messages.contains("§aTeleporting you to §cBob"));
	}

	@Test
	void whoisToolMakesTheHolderPerformWhoisOnStaffToo() {
		Player alice = act("Alice", "join Alice op", "join Carol op", "cmd Alice /staffmode", "hold Alice 3", "click Alice Carol");
		assertEquals(Arrays.asList("staffmode", "whois Carol"), alice.commands);
	}

	@Test
	void freezeToolCancelsMovesUntilThawedButNotOnStaff() {
		Player alice = act("Alice", "join Alice op", "join Bob", "join Carol op", "cmd Alice /staffmode", "hold Alice 4", "click Alice Bob");
		Player bob = act("Bob", "move Bob");
		// Players join at x = 10 times the number already online, so Bob starts at 10 and Carol at
		// 20; a cancelled move keeps x and an allowed one adds 1.
		assertEquals(10, bob.location[0]);
		assertTrue(bob.messages.contains("§9You've been frozen by a staff member!"));
		act("Bob", "click Alice Bob", "move Bob");
		assertEquals(11, bob.location[0]);
		assertTrue(bob.messages.contains("§9You've been thawed by a staff member!"));
		assertEquals(21, act("Carol", "click Alice Carol", "move Carol").location[0]);
		assertTrue(alice.messages.contains("§4You cannot freeze another staff member!"));
	}
}
