/*
 * Lists the names of the player's saved homes, taken as the direct keys under home.<uuid> in the
 * plugin configuration, or tells the player they have none. Non-player senders get no reply.
 */
package fr.Talnoro.spawnworld;

import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class HomeList implements CommandExecutor {
	private FileConfiguration config;
	private Main pl;
	public HomeList(Main main) {
		pl =main;
		config =pl.getConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if ((sender instanceof Player)){
			final Player player = (Player) sender;
			// The string lookup on the player's entry is the existence test, so
			// getConfigurationSection is only dereferenced when something is stored there.
			if (config.getString("home." + player.getUniqueId()) != null){
				
				if(!config.getConfigurationSection("home." +player.getUniqueId()).getKeys(false).isEmpty()){
					
					Set<String> homes = config.getConfigurationSection("home." +player.getUniqueId()).getKeys(false);
			
				
					// The set's text form is bracketed and comma-separated, so removing the
					// brackets leaves, for example, "home, base".
					player.sendMessage("§b[§8SpawnWorld§b]" +"§c" + " : " + homes.toString().replace("[", "").replace("]", ""));
					
					return true;
				}else{
					player.sendMessage("§b[§8SpawnWorld§b]" + "§c"+"You don't have a home !!");
				}
				
			}else{
				player.sendMessage("§b[§8SpawnWorld§b]" + "§c"+"You don't have a home !!");
			}
		
		}
		return true;
	}

}
