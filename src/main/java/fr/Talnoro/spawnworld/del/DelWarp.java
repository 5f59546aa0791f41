/*
 * Deletes a warp from the plugin configuration and saves the file. Warps are stored at
 * "warp.<name>" and are not tied to any player. With no argument the name is the sender's current
 * world, so a player standing in world "lobby" deletes "warp.lobby".
 */
package fr.Talnoro.spawnworld.del;

import fr.Talnoro.spawnworld.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DelWarp implements CommandExecutor{
	
	private FileConfiguration config;
	
	private Main pl;

	public DelWarp(Main main) {
		this.pl = main;
		config = pl.getConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			final Player play = (Player)sender;
			final String world = play.getWorld().getName();
			
			if(args.length == 0) {
				if(config.getString("warp." + world) != null) {
					
					config.set("warp." + world, null);
					pl.saveConfig();
					
					play.sendMessage("§b[§8SpawnWorld§b]§cYou have a delete the warp : §1" + world + "§c !!");
				}
				else play.sendMessage("§b[§8SpawnWorld§b]§cThis warp dos'ent Exist !!");
			}
			else if(args.length == 1) {
				// A name given as an argument can remove a warp for a world the player is not in.
				if(config.getString("warp." + args[0]) != null) {
					
					config.set("warp." + args[0], null);
					pl.saveConfig();
					
					play.sendMessage("§b[§8SpawnWorld§b]§cYou have a delete the warp : §1" + args[0] + "§c !!");
				}
				else play.sendMessage("§b[§8SpawnWorld§b]§cThis warp dos'ent Exist !!");
			}
		}
		// Returns true in every case, so non-player senders and extra arguments end silently,
		// without usage text.
		return true;
	}

}
