/*
 * Listens for joins and respawns and moves the player to the spawn stored under the name of the
 * world they are in. Both handlers build the same Location from spawn.<world>.x, .y, .z, .Yaw,
 * .Pitch and the .world destination name. Worlds with no entry leave the player where the server
 * put them.
 */
package fr.Talnoro.spawnworld;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class SpawnWorld implements Listener{
	private FileConfiguration config;
	private Main pl;
	
	public SpawnWorld(Main pl){
		this.pl = pl;
		config = pl.getConfig();
	}
	
	@EventHandler
	public void connection(PlayerJoinEvent event){
		Player player = event.getPlayer();
		// The world the player is in when the join event fires chooses the config entry.
		World world = player.getWorld();
		if (config.getString("spawn."+world.getName()) != null) {
			World worlds = Bukkit.getWorld(config.getString("spawn."+ world.getName() +".world"));
			double x = config.getDouble("spawn."+ world.getName() +".x");
			double y = config.getDouble("spawn."+ world.getName() +".y");
			double z = config.getDouble("spawn."+ world.getName() +".z");
			int Yaw = config.getInt("spawn."+ world.getName() +".Yaw");
			int Pitch = config.getInt("spawn."+ world.getName() +".Pitch");
			Location spawn = new Location(worlds, x, y, z, Yaw, Pitch);
			player.teleport(spawn);
		}
	}
	@EventHandler
	public void dead(PlayerRespawnEvent event) {
		Player player = event.getPlayer();
		World world = player.getWorld();
		if (config.getString("spawn."+ world.getName()) != null) {
			World worlds = Bukkit.getWorld(config.getString("spawn."+ world.getName() +".world"));
			double x = config.getDouble("spawn." + world.getName() + ".x");
			double y = config.getDouble("spawn." + world.getName() + ".y");
			double z = config.getDouble("spawn." + world.getName() + ".z");
			int Yaw = config.getInt("spawn." + world.getName() + ".Yaw");
			int Pitch = config.getInt("spawn." + world.getName() + ".Pitch");
			Location spawn = new Location(worlds, x, y, z, Yaw, Pitch);
			// Setting the event's location decides where the server respawns the player; the
			// teleport after it moves them to the same spot again.
			event.setRespawnLocation(spawn);
			player.teleport(spawn);
		}
	}
}
