/*
 * Teleports the player who runs it to a home saved under home.<uuid>.<name> in the plugin
 * configuration, using the name "home" when no argument is given. The position is rebuilt from the
 * world, x, y, z, Yaw and Pitch keys that HomeSet writes. Operators are moved at once. Other
 * players wait téléport.time seconds through a delayed task, which teleports them only if a
 * position snapshot taken now still equals one taken when the task runs. Only zero or one argument
 * is accepted; anything else, or a missing entry, gets the "does not exist" message.
 */
package fr.Talnoro.spawnworld;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Home implements CommandExecutor {

	/**
	 * Configuration object taken from the plugin once, at construction; reads here see what
	 * HomeSet writes into the plugin's configuration.
	 */
	private FileConfiguration config;
	private Main pl;
	private FileConfiguration par;
	public Home(Main main) {
		pl =main;
		config =pl.getConfig();
	}
	


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg,String[] args) {
		// Console and other non-player senders are ignored without any reply.
		if(!(sender instanceof Player)){
			return true;
		}
		Player player =(Player) sender;
		if(args.length == 0){
			// A non-null result for the player's "home" entry is the existence test; "home" is the
			// name HomeSet uses when it is given no argument.
			if(config.getString("home." + player.getUniqueId() + ".home" )!= null){
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You are téléport of the home: " + "§1" +"home"+"§c"+" !!");
			double x = config.getDouble("home." + player.getUniqueId() + ".home.x");
			double y = config.getDouble("home." + player.getUniqueId() + ".home.y");
			double z = config.getDouble("home." + player.getUniqueId() + ".home.z");
			// Yaw and pitch are read as whole numbers, so any fractional part stored by HomeSet is
			// dropped here.
			int Yaw = config.getInt("home." + player.getUniqueId() + ".home.Yaw");
			int Pitch = config.getInt("home." + player.getUniqueId() + ".home.Pitch");
			final Location home = new Location(Bukkit.getWorld(config.getString("home." + player.getUniqueId() + ".home.world")), x, y, z, Yaw, Pitch);
            if(!player.isOp()){
            	player.sendMessage("§c"+"Your are téléport in "+ config.getInt("téléport.time")+" seconde !!");
            	// delayed teleport, cancelled if the player has moved in the meantime
            	final	Location posavant = new Location(player.getWorld(), player.getLocation().getX(),player.getLocation().getY(),player.getLocation().getZ());		
            // The scheduler counts in ticks, 20 per second, so a téléport.time of 3 gives a delay
            // of 60 ticks in the runTaskLater call below.
            new BukkitRunnable() {
				
				@Override
				public void run() {
		// Both snapshots are built without yaw and pitch, so both hold 0 for them. Only a change
		// of world or of x, y or z makes equals fail. Turning the head does not cancel the
		// teleport, but any movement does, however small, because the coordinates are compared
		// exactly.
		Location posapres = new Location(player.getWorld(), player.getLocation().getX(),  player.getLocation().getY(), player.getLocation().getZ());
	
					if(posavant.equals(posapres)){
						player.teleport(home);
						player.sendMessage("§c"+"You are téléported !!");
					}
					else{
				player.sendMessage("§c"+"Cancel téléportation !!");	
			}
				}
			}.runTaskLater(pl, 20 * config.getInt("téléport.time"));
		pl.saveConfig();
            }else{
            	// Operators skip both the wait and the movement check.
            	player.teleport(home);
					player.sendMessage("§c"+"You are téléported !!");
            }
			
		}else{
			  
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"This home dos'ent Exist !!");
		}	
		}else if (args.length == 1 ){
			// The given name is used directly as a path segment under the player's UUID, matching
			// how HomeSet stores it.
			if(config.getString("home." + player.getUniqueId() + "."+args[0] )!= null){
				player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"You are téléport of the home: " + "§1" +args[0]+"§c"+" !!");
				double x = config.getDouble("home." + player.getUniqueId() + "."+args[0] +".x");
				double y = config.getDouble("home." + player.getUniqueId() + "."+args[0] +".y");
				double z = config.getDouble("home." + player.getUniqueId() + "."+args[0] +".z");
				int Yaw = config.getInt("home." + player.getUniqueId() + "."+args[0] +".Yaw");
				int Pitch = config.getInt("home." + player.getUniqueId() + "."+args[0] +".Pitch");
				final Location home = new Location(Bukkit.getWorld(config.getString("home." + player.getUniqueId() + "."+args[0] +".world")), x, y, z, Yaw, Pitch);
	                if(!player.isOp()){
	                	player.sendMessage("§c"+"Your are téléport in "+ config.getInt("téléport.time")+" seconde !!");
	                	Location posavant = new Location(player.getWorld(), player.getLocation().getX(),player.getLocation().getY(),player.getLocation().getZ());	
	                	new BukkitRunnable() {
	        				
	        				@Override
	        				public void run() {
	        		Location posapres = new Location(player.getWorld(), player.getLocation().getX(),  player.getLocation().getY(), player.getLocation().getZ());
	        	
	        					if(posavant.equals(posapres)){
	        						player.teleport(home);
	        						player.sendMessage("§c"+"You are téléported !!");
	        					}else{
	        				player.sendMessage("§c"+"Cancel téléportation !!");	
	        			}
	        				}
	        			}.runTaskLater(pl, 20 * config.getInt("téléport.time"));
	        		
	            	pl.saveConfig();
	                }else{
	                	player.teleport(home);
	                	player.sendMessage("§c"+"You are téléported !!");
	                }
	            	
	                
				}else{
					player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"This home dos'ent Exist !!");
				}	
		}else{
			// Two or more arguments are answered as if the home did not exist.
			player.sendMessage("§b[§8SpawnWorld§b]"+"§c" +"This home dos'ent Exist !!");
		}
		return true;
	}

}
