/*
 * Records the sender's current position and facing as the spawn point of the world they stand in,
 * under spawn.<world name>, and saves the configuration. There is one entry per world, so running
 * it again in the same world replaces the previous point. Non-player senders are ignored.
 */
package fr.Talnoro.spawnworld;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {
private FileConfiguration config;
	private Main pl;
	public SetSpawn(Main main) {
		pl =main;
		config =pl.getConfig();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if ((sender instanceof Player)){
			Player player = (Player) sender;
			// Because the key is the world name, the stored world value always equals the key it
			// sits under.
			String world = player.getWorld().getName();
			config.set("spawn." +world+ ".world", player.getLocation().getWorld().getName());
			config.set("spawn." +world+ ".x", player.getLocation().getX());
			config.set("spawn." +world+ ".y", player.getLocation().getY());
			config.set("spawn." +world+ ".z", player.getLocation().getZ());
			config.set("spawn." +world+ ".Yaw", player.getLocation().getYaw());
			config.set("spawn." +world+ ".Pitch", player.getLocation().getPitch());
			pl.saveConfig();
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You have define au point spawn !!");
		}
		return true;
	}

}
