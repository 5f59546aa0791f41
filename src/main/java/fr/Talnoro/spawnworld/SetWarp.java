/*
 * Saves the sender's current position and facing as a warp under warp.<name> and writes the
 * configuration to disk. With no argument the warp is named after the current world; with one
 * argument it takes the given name. More arguments only produce an error message, and non-player
 * senders are ignored.
 */
package fr.Talnoro.spawnworld;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor {
	private FileConfiguration config;
	private Main pl;
	public SetWarp(Main main) {
		pl =main;
		config =pl.getConfig();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg,
			String[] args) {
		if ((sender instanceof Player)){
			Player player = (Player) sender;
			
				String world = player.getWorld().getName();
				// World-named warps and named warps share the warp section, so a warp given the
				// same name as a world replaces that world's default warp, and the reverse.
				if (args.length == 0 ){
					
						player.sendMessage("§b[§8SpawnWorld§b]"+"§c"+"You ave défine a warp for the world : "+ "§1" +world +" §c!!");
						
					
					config.set("warp." + world + ".world", player.getLocation().getWorld().getName());
					config.set("warp." + world + ".x", player.getLocation().getX());
					config.set("warp." + world + ".y", player.getLocation().getY());
					config.set("warp." + world + ".z", player.getLocation().getZ());
					config.set("warp." + world + ".Yaw", player.getLocation().getYaw());
					config.set("warp." + world + ".Pitch", player.getLocation().getPitch());
					pl.saveConfig();
				}
				else if(args.length == 1 ){
					// Unlike in HomeSet, the name is used as given, so a name containing the path
					// separator is stored as nested keys.
					player.sendMessage("§b[§8SpawnWorld§b]"+"§c"+"You ave défine a warp : "+ "§1" +args[0] +" §c!!");
					config.set("warp." + args[0] + ".world", player.getLocation().getWorld().getName());
					config.set("warp." + args[0] + ".x", player.getLocation().getX());
					config.set("warp." + args[0] + ".y", player.getLocation().getY());
					config.set("warp." + args[0] + ".z", player.getLocation().getZ());
					config.set("warp." + args[0] + ".Yaw", player.getLocation().getYaw());
					config.set("warp." + args[0] + ".Pitch", player.getLocation().getPitch());
					pl.saveConfig();
				}else{
					player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"The Name is 1 world !!");
				}

				
			
		}
		return true;
	}

}
