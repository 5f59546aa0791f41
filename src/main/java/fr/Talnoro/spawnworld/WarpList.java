/*
 * Replies to any sender, player or console, with the names of the top-level keys under warp.
 */
package fr.Talnoro.spawnworld;

import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class WarpList implements CommandExecutor{
	private FileConfiguration config;
	private Main pl;
	
	public WarpList(Main pl){
		this.pl = pl;
		config = pl.getConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args){
		Set<String> warps = config.getConfigurationSection("warp").getKeys(false);
	    // Set.toString gives e.g. "[spawn, mine]"; removing the brackets leaves "spawn, mine".
	    sender.sendMessage("§b[§8SpawnWorld§b]"+"§c"+" : "+warps.toString().replace("[","").replace("]",""));
		return true;
	}
}
