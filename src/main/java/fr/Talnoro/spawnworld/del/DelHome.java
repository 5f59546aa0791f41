/*
 * Removes one of the sending player's saved homes from the plugin configuration and saves the
 * file. Entries live at "home.<player UUID>.<name>". With no argument the name "home" is used;
 * with one argument that argument is the name.
 */
package fr.Talnoro.spawnworld.del;

import fr.Talnoro.spawnworld.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DelHome implements CommandExecutor{
	
	private FileConfiguration config;
	
	private Main pl;

	public DelHome(Main main) {
		this.pl = main;
		config = pl.getConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			final Player play = (Player)sender;
			
			if(args.length == 0) {
				// The key is built from the sender's own UUID, so a player can only reach their
				// own homes.
				if(config.getString("home." + play.getUniqueId() + ".home") != null) {
					
					// Setting the path to null removes the entry, and saveConfig writes the change
					// to disk.
					config.set("home." + play.getUniqueId() + ".home", null);
					pl.saveConfig();
					
					play.sendMessage("§b[§8SpawnWorld§b]§cYou have a delete the home : §1home§c !!");
				}
				else play.sendMessage("§b[§8SpawnWorld§b]§cThis home dos'ent Exist !!");
			}
			else if(args.length == 1) {
				if(config.getString("home." + play.getUniqueId() + "." + args[0]) != null) {
					
					config.set("home." + play.getUniqueId() + "." + args[0], null);
					pl.saveConfig();
					
					play.sendMessage("§b[§8SpawnWorld§b]§cYou have a delete the home : §1" + args[0] + "§c !!");
				}
				else play.sendMessage("§b[§8SpawnWorld§b]§cThis home dos'ent Exist !!");
			}
		}
		// Returns true in every case, including console senders and two or more arguments, so
		// Bukkit never shows the command's usage text.
		return true;
	}

}
