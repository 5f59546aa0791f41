/*
 * Saves the player's current world, coordinates, yaw and pitch as a home under home.<uuid>.<name>,
 * using "home" as the name when no argument is given. For non-operators, the number of homes is
 * capped by a home.use.<n> permission. An existing home of the same name may always be
 * overwritten, while a new one is stored only if the count check passes. Operators bypass both the
 * cap and the existence check. Every write is followed by saveConfig, so the file on disk matches
 * the configuration that Home and HomeList read.
 */
package fr.Talnoro.spawnworld;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class HomeSet implements CommandExecutor {
	private FileConfiguration config;
	private Main pl;
	public HomeSet(Main main) {
		pl =main;
		config =pl.getConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg,String[] args) {
		if(!(sender instanceof Player)){
			return true;
		}
		Player player =(Player) sender;
		
		// A name containing the path separator would be split into nested keys and could not be
		// found again as one home, so it is rejected. Returning false also makes Bukkit show the
		// command's usage text.
		if(args.length == 1 && args[0].indexOf(config.options().pathSeparator()) >= 0){
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"Invalid home name : " + "§1" +args[0]+"§c"+" !!");
			return false;
		}
		
		int nbhome = 0;
		int nbperm = 0;
		
		 if(!player.isOp()){
		
		// home limit comes from the first matching home.use.<n> permission
		for ( int i = 0; i < 100; i++ ){
		  	// The loop stops at the lowest number the player holds, from 0 to 99; if the player
		  	// has none of these permissions, nbperm stays 0.
		  	if(player.hasPermission("home.use." + i) ){
		  		nbperm = i;
		  	break;
		  	}
	 }
		
		
		if(args.length == 0){
			
			// Overwriting an existing home skips the limit check, since the number of homes does
			// not change.
			if(config.getString("home." + player.getUniqueId() + ".home" )!= null){
				config.set("home." + player.getUniqueId() + ".home.world", player.getWorld().getName() );
				config.set("home." + player.getUniqueId() + ".home.x", player.getLocation().getX() );
				config.set("home." + player.getUniqueId() + ".home.y", player.getLocation().getY() );
				config.set("home." + player.getUniqueId() + ".home.z", player.getLocation().getZ() );
				config.set("home." + player.getUniqueId() + ".home.Yaw", player.getLocation().getYaw() );
				config.set("home." + player.getUniqueId() + ".home.Pitch", player.getLocation().getPitch() );
				pl.saveConfig();
				player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You have define a home : " + "§1" +"home"+"§c"+" !!");
			
			}else{
				if(config.getConfigurationSection("home." +player.getUniqueId()) != null){
				 // nbhome is the number of saved homes plus the new one. For example, two saved
				 // homes give 3, which is allowed only when nbperm is 3 or more. With no homes yet
				 // nbhome is 0, so the first home passes even with a limit of 0.
				 nbhome  = config.getConfigurationSection("home." +player.getUniqueId()).getKeys(false).size() + 1;}else{nbhome =0 ;}
			
				// The count includes every key under the player's entry, so the default "home"
				// counts toward the limit like any named home.
				if (nbhome <= nbperm){
			config.set("home." + player.getUniqueId() + ".home.world", player.getWorld().getName() );
			config.set("home." + player.getUniqueId() + ".home.x", player.getLocation().getX() );
			config.set("home." + player.getUniqueId() + ".home.y", player.getLocation().getY() );
			config.set("home." + player.getUniqueId() + ".home.z", player.getLocation().getZ() );
			config.set("home." + player.getUniqueId() + ".home.Yaw", player.getLocation().getYaw() );
			config.set("home." + player.getUniqueId() + ".home.Pitch", player.getLocation().getPitch() );
			pl.saveConfig();
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You have define a home : " + "§1" +"home"+"§c"+" !!");}
			else{
				
				// When the limit refuses the home, nothing is written and the file is not saved.
				player.sendMessage("§c"+"Tu ne peut avoir que "+ nbperm +" home");
		}
				
			}
		
	}else if (args.length == 1 ){
		// Same rules as the no-argument branch, with args[0] as the key in place of "home".
		if(config.getString("home." + player.getUniqueId() + "."+args[0] )!= null){
			config.set("home." + player.getUniqueId() + "."+args[0] +".world", player.getWorld().getName() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".x", player.getLocation().getX() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".y", player.getLocation().getY() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".z", player.getLocation().getZ() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".Yaw", player.getLocation().getYaw() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".Pitch", player.getLocation().getPitch() );
			pl.saveConfig();
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You have define a home : " + "§1" +args[0]+"§c"+" !!");
		
		}else{if(config.getConfigurationSection("home." +player.getUniqueId()) != null){
			 nbhome  = config.getConfigurationSection("home." +player.getUniqueId()).getKeys(false).size() + 1;}else{nbhome =0 ;}
		
			if (nbhome <= nbperm){
				config.set("home." + player.getUniqueId() + "."+args[0] +".world", player.getWorld().getName() );
				config.set("home." + player.getUniqueId() + "."+args[0] +".x", player.getLocation().getX() );
				config.set("home." + player.getUniqueId() + "."+args[0] +".y", player.getLocation().getY() );
				config.set("home." + player.getUniqueId() + "."+args[0] +".z", player.getLocation().getZ() );
				config.set("home." + player.getUniqueId() + "."+args[0] +".Yaw", player.getLocation().getYaw() );
				config.set("home." + player.getUniqueId() + "."+args[0] +".Pitch", player.getLocation().getPitch() );
				pl.saveConfig();
				player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You have define a home : " + "§1" +args[0]+"§c"+" !!");}
			else{
				
				player.sendMessage("§c"+"Tu ne peut avoir que "+ nbperm +" home");
		}
	}
	}
	}else{
		// Operator branch: both forms write without checking whether the home exists or how many
		// homes the player has.
		if(args.length == 0){
			config.set("home." + player.getUniqueId() + ".home.world", player.getWorld().getName() );
			config.set("home." + player.getUniqueId() + ".home.x", player.getLocation().getX() );
			config.set("home." + player.getUniqueId() + ".home.y", player.getLocation().getY() );
			config.set("home." + player.getUniqueId() + ".home.z", player.getLocation().getZ() );
			config.set("home." + player.getUniqueId() + ".home.Yaw", player.getLocation().getYaw() );
			config.set("home." + player.getUniqueId() + ".home.Pitch", player.getLocation().getPitch() );
			pl.saveConfig();
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You have define a home : " + "§1" +"home"+"§c"+" !!");	
			
			
		}else if (args.length == 1 ){
			
			config.set("home." + player.getUniqueId() + "."+args[0] +".world", player.getWorld().getName() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".x", player.getLocation().getX() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".y", player.getLocation().getY() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".z", player.getLocation().getZ() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".Yaw", player.getLocation().getYaw() );
			config.set("home." + player.getUniqueId() + "."+args[0] +".Pitch", player.getLocation().getPitch() );
			pl.saveConfig();
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You have define a home : " + "§1" +args[0]+"§c"+" !!");	
			}
		}
	// With two or more arguments no branch matches, so nothing is stored and no message is sent.
	return true;
	}

}
