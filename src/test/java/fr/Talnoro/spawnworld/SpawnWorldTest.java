package fr.Talnoro.spawnworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Location;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in on the stand-in server (plugin.yml, Main, onEnable) and plays it as players do.
 */
class SpawnWorldTest {
	/**
	 * Each command reaches a place that setEverything stored at x 10: the spawn, the warp named
	 * after the world, shop, the unnamed home and base.
	 */
	private static final String[] TELEPORTS = {"/spawn", "/warp", "/warp shop", "/home", "/home base"};

	@TempDir
	File dir;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Printed in UTF-8 and decoded the same way in run, so § and é in messages compare intact.
		server = new Server(dir, new PrintStream(out, true, "UTF-8"));
		server.load();
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) throws Exception {
		// Cleared first, so the result holds only what these lines printed and not earlier setup.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	private double x(String player) {
		return server.getPlayer(player).getLocation().getX();
	}

	/** Ann, at world 10 70 -5, sets the spawn, a warp named after the world, the warp shop, her home and the home base. */
	private void setEverything() throws Exception {
		// home.use.5 lets a non-operator keep both homes; every place is stored at x 10 with yaw
		// 90.
		run("join Ann", "perm Ann home.use.5", "move Ann world 10 70 -5 90 0", "Ann /setspawn", "Ann /setwarp", "Ann /setwarp shop", "Ann /sethome", "Ann /sethome base");
	}

	@Test
	void enableWritesTheTeleportDelay() {
		// onEnable must leave config.yml in plugins/SpawnWorld under the temporary directory, with
		// a delay of 3 under téléport.time.
		assertEquals(3, YamlConfiguration.loadConfiguration(new File(dir, "plugins/SpawnWorld/config.yml")).getInt("téléport.time"));
	}

	@Test
	void setspawnThenSpawn() throws Exception {
		run("join Ann", "op Ann", "move Ann world 10 70 -5 90 0", "Ann /setspawn", "move Ann world 0 64 0");
		assertTrue(run("Ann /spawn").contains("[Ann] -> world 10.0 70.0 -5.0 90.0 0.0"));
	}

	@Test
	void setwarpNamedAfterTheWorldOrGivenANameThenWarp() throws Exception {
		run("join Ann", "op Ann", "move Ann world 1 2 3", "Ann /setwarp", "move Ann nether 4 5 6", "Ann /setwarp shop", "move Ann world 0 64 0");
		assertTrue(run("Ann /warp").contains("-> world 1.0 2.0 3.0"));
		assertTrue(run("Ann /warp shop").contains("-> nether 4.0 5.0 6.0"));
	}

	@Test
	void warplist() throws Exception {
		// With no warps, the list after the prefix is empty, so the output ends right after the
		// colon and space.
		assertTrue(run("join Ann", "Ann /warplist").endsWith("§c : " + System.lineSeparator()));
		run("Ann /setwarp a", "Ann /setwarp b");
		assertTrue(run("Ann /warplist").contains("§c : a, b"));
		assertTrue(run("console /warplist").contains("[console] §b[§8SpawnWorld§b]§c : a, b"));
	}

	@Test
	void delwarp() throws Exception {
		run("join Ann", "op Ann", "Ann /setwarp shop");
		assertTrue(run("Ann /delwarp shop").contains("You have a delete the warp : §1shop"));
		assertTrue(run("Ann /warp shop").contains("This warp dosn't exist"));
	}

	@Test
	void sethomeThenHome() throws Exception {
		run("join Ann", "op Ann", "move Ann world 10 70 -5 90 0", "Ann /sethome base", "move Ann world 0 64 0");
		assertTrue(run("Ann /home base").contains("-> world 10.0 70.0 -5.0 90.0 0.0"));
	}

	@Test
	void homelist() throws Exception {
		run("join Ann", "op Ann", "Ann /sethome", "Ann /sethome base");
		assertTrue(run("Ann /homelist").contains("§c : home, base"));
	}

	@Test
	void delhome() throws Exception {
		run("join Ann", "op Ann", "Ann /sethome base");
		assertTrue(run("Ann /delhome base").contains("You have a delete the home : §1base"));
		assertTrue(run("Ann /home base").contains("This home dos'ent Exist"));
	}

	@Test
	void joinSendsToTheSpawnOfTheWorld() throws Exception {
		run("join Ann", "move Ann world 10 70 -5 90 0", "Ann /setspawn");
		assertTrue(run("join Bob").contains("[Bob] -> world 10.0 70.0 -5.0 90.0 0.0"));
	}

	@Test
	void respawnIsAtTheSpawnOfTheWorld() throws Exception {
		run("join Ann", "move Ann world 10 70 -5 90 0", "Ann /setspawn", "move Ann world 1 2 3", "respawn Ann");
		// Compares the whole Location, yaw and pitch included, since the respawn puts the player
		// there without printing a teleport line.
		assertEquals(new Location(server.getWorld("world"), 10, 70, -5, 90, 0), server.getPlayer("Ann").getLocation());
	}

	@Test
	void nonOperatorLandsAfterTheDelayUnlessTheyMove() throws Exception {
		setEverything();
		for (String command : TELEPORTS) {
			assertTrue(run("move Ann world 0 64 0", "Ann " + command).contains("Your are téléport in 3 seconde !!"), command);
			// A 3 second wait is 60 ticks: after 59 the player is still at x 0, and the 60th tick
			// runs the queued teleport to x 10.
			server.tick(59);
			assertEquals(0, x("Ann"), command);
			server.tick(1);
			assertEquals(10, x("Ann"), command);
			// Moving from x 0 to x 1 during the wait must cancel it, so 60 ticks later the player
			// is still at x 1.
			run("move Ann world 0 64 0", "Ann " + command, "move Ann world 1 64 0");
			server.tick(60);
			assertEquals(1, x("Ann"), command);
		}
	}

	@Test
	void operatorLandsAtOnceWithNoWaitMessage() throws Exception {
		setEverything();
		run("op Ann");
		for (String command : TELEPORTS) {
			// No tick is run here, so x 10 proves the operator was teleported during the command
			// itself.
			assertFalse(run("move Ann world 0 64 0", "Ann " + command).contains("seconde"), command);
			assertEquals(10, x("Ann"), command);
		}
	}

	@Test
	void homeLimitComesFromThePermission() throws Exception {
		run("join Ann", "perm Ann home.use.1", "Ann /sethome a");
		// With home.use.1 and home a already set, a new name or the bare default name is refused,
		// yet setting a again is accepted because it is not a new home.
		assertTrue(run("Ann /sethome b").contains("Tu ne peut avoir que 1 home"));
		assertTrue(run("Ann /sethome").contains("Tu ne peut avoir que 1 home"));
		assertTrue(run("Ann /sethome a").contains("You have define a home : §1a"));
		run("join Bob", "perm Bob home.use.2", "Bob /sethome a");
		assertTrue(run("Bob /sethome b").contains("You have define a home : §1b"));
	}

	@Test
	void homeNameWithTheSeparatorIsRefused() throws Exception {
		run("join Ann", "op Ann");
		// The dot is the path separator of the YAML configuration; the refused name must also
		// leave no home a behind.
		assertTrue(run("Ann /sethome a.b").contains("Invalid home name : §1a.b"));
		assertTrue(run("Ann /home a").contains("This home dos'ent Exist"));
	}

	@Test
	void missingPlacesAreSaidNotToExist() throws Exception {
		run("join Ann", "op Ann");
		assertTrue(run("Ann /spawn").contains("This spawn dosn't exist"));
		assertTrue(run("Ann /warp a b").contains("This warp dosn't exist"));
		assertTrue(run("Ann /home").contains("This home dos'ent Exist"));
		assertTrue(run("Ann /delwarp shop").contains("This warp dos'ent Exist"));
		assertTrue(run("Ann /delhome").contains("This home dos'ent Exist"));
	}

	@Test
	void placesSurviveARestart() throws Exception {
		setEverything();
		// Builds a second Server over the same temporary directory, so only what the plug-in wrote
		// to disk carries over.
		start();
		assertTrue(run("join Ann").contains("[Ann] -> world 10.0 70.0 -5.0 90.0 0.0"));
		run("op Ann", "move Ann world 0 64 0");
		assertTrue(run("Ann /warp shop").contains("-> world 10.0 70.0 -5.0"));
		assertTrue(run("Ann /home base").contains("-> world 10.0 70.0 -5.0"));
	}
}
