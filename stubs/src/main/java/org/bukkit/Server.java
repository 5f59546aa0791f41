/*
 * Runs the plug-in from console lines: handle turns each line into a join, move, event or command
 * call, and tick fires the tasks queued by runTaskLater. Unlike Bukkit's Server, which is an
 * interface, this is a class with one built-in world named world.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of the game server (none can be had here). It loads the plug-in that plugin.yml names,
 * with its data folder in plugins/<name>/ under the given directory, holds the worlds and the
 * players, runs the lines of its console (see README.md) and counts ticks, 20 a second.
 */
public class Server {
	private final File directory;
	private final PrintStream out;
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private long tick;

	public Server(File directory, PrintStream out) {
		this.directory = directory;
		this.out = out;
		worlds.put("world", new World("world"));
		Bukkit.setServer(this);
	}

	/** Loads the plug-in as a server does: plugin.yml, its main class, its commands, onEnable. */
	public void load() throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand());
		}
		JavaPlugin plugin = Class.forName(description.getString("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(directory, "plugins/" + description.getString("name")));
		plugin.onEnable();
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer(String name) {
		// Exact-name lookup; Bukkit's getPlayer also matches case-insensitively and by name
		// prefix.
		return players.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void runTaskLater(Runnable task, long delay) {
		tasks.computeIfAbsent(tick + Math.max(1, delay), due -> new ArrayList<>()).add(task);
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			List<Runnable> due = tasks.remove(++tick);
			if (due != null) {
				due.forEach(Runnable::run);
			}
		}
	}

	/**
	 * Runs one console line: join, op, perm, move, respawn, or a player or the console typing a
	 * command, as "<player> /<command> [<arg>...]" or "console /<command> [<arg>...]".
	 */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		Player player = players.get(words.length > 1 && words[1].startsWith("/") ? words[0] : words[1]);
		switch (words[0]) {
		case "join":
			if (player == null) {
				player = new Player(words[1], out);
				players.put(words[1], player);
			}
			// Each join starts at world 0 64 0, where a Bukkit server restores the player's saved
			// location.
			player.setLocation(new Location(worlds.get("world"), 0, 64, 0));
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "op":
			player.setOp(true);
			break;
		case "perm":
			player.addPermission(words[2]);
			break;
		case "move":
			boolean turns = words.length > 7;
			player.setLocation(new Location(worlds.computeIfAbsent(words[2], World::new), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]),
					turns ? Float.parseFloat(words[6]) : player.getLocation().getYaw(), turns ? Float.parseFloat(words[7]) : player.getLocation().getPitch()));
			break;
		case "respawn":
			// The default respawn is 0 64 0 in the current world, not a bed or world spawn as in
			// Bukkit.
			PlayerRespawnEvent event = new PlayerRespawnEvent(player, new Location(player.getWorld(), 0, 64, 0));
			pluginManager.callEvent(event);
			player.teleport(event.getRespawnLocation());
			break;
		default:
			CommandSender sender = words[0].equals("console") ? message -> out.println("[console] " + message) : player;
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label.toLowerCase(Locale.ROOT));
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	/** The console: lines from standard input, ticks in real time, until "stop" or the end. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long next = System.currentTimeMillis();
		while (true) {
			String line = lines.poll(Math.max(0, next - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
			if (line == null) {
				server.tick(1);
				next += 50;
			} else if (line.trim().equals("stop")) {
				return;
			} else if (!line.trim().isEmpty()) {
				try {
					server.handle(line);
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
		}
	}
}
