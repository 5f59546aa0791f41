/*
 * Sends the player to the spawn stored under spawn.<current world name> in the plugin config.
 * onCommand reads that entry's coordinates, angles and destination world name. Operators are
 * teleported at once. Everyone else gets a BukkitRunnable that checks, after téléport.time
 * seconds, whether they moved from a saved snapshot, and cancels the teleport if they did.
 */
package fr.Talnoro.spawnworld;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Spawn implements CommandExecutor{
	private FileConfiguration config;
	private Main pl;
	private FileConfiguration par;
	
	public Spawn(Main pl){
		this.pl = pl;
		config = pl.getConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args){
		if (sender instanceof Player) {
			final Player player = (Player)sender;
			final World world = player.getWorld();
			if(args.length == 0){
				// The world the player stands in only selects the entry; its .world value names
				// the destination world, which can be a different world.
				if (config.getString("spawn."+ world.getName() ) != null) {
					player.sendMessage("§b[§8SpawnWorld§b]"+"§cYou are téléport of the spawn : " + world.getName());
					double x = config.getDouble("spawn."+ world.getName() +".x");
					double y = config.getDouble("spawn."+ world.getName() +".y");
					double z = config.getDouble("spawn."+ world.getName() +".z");
					int Yaw = config.getInt("spawn."+ world.getName() +".Yaw");
					int Pitch = config.getInt("spawn."+ world.getName() +".Pitch");
					final Location spawn = new Location(Bukkit.getWorld(config.getString("spawn."+ world.getName() +".world")), x, y, z, Yaw, Pitch);
					// Operators skip both the delay and the movement check.
					if (!player.isOp()){
						player.sendMessage("§cYour are téléport in " + config.getInt("téléport.time") + " seconde !!");
						// teleport only if the player has not moved during the delay
						final Location posavant = new Location (player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
						// The snapshot and the later check both leave yaw and pitch at zero, so
						// Location.equals compares only the world and exact x, y, z. Turning the
						// head keeps the teleport, but even a tiny step cancels it.
						new BukkitRunnable(){

							@Override
							public void run() {
								// This runs 20 ticks per configured second, e.g. téléport.time 3
								// gives a 60-tick wait.
								Location posapres = new Location (player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
								if (posavant.equals(posapres)){
									player.teleport(spawn);
									player.sendMessage("§cYou are téléported !!");
								}else{
									player.sendMessage("§cCancel téléportation !!");
								}
							}
							
						}.runTaskLater(pl, 20*config.getInt("téléport.time"));
						pl.saveConfig();
					}else{
						player.teleport(spawn);
						player.sendMessage("§cYou are téléported !!");
					}
				}else{
					player.sendMessage("§b[§8SpawnWorld§b]"+"§cThis spawn dosn't exist !!");
				}
			}
		}
		return true;
	}
}
