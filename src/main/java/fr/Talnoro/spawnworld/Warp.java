/*
 * Handles the warp command in two modes: with no argument it uses the warp named after the
 * player's current world, and with one argument it uses the warp of that name in the warp section
 * of the config. Either mode builds a Location from the entry's coordinates, angles and .world
 * name. Operators are teleported at once; other players get a delayed teleport that is cancelled
 * if they move during téléport.time seconds. Any other argument count gets the missing-warp
 * message.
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

public class Warp implements CommandExecutor {
	private FileConfiguration config;
	private Main pl;
	private FileConfiguration par;

	public Warp(Main pl) {
		this.pl = pl;
		config = pl.getConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player) {
			final Player player = (Player) sender;
			World world = player.getWorld();
			if (args.length == 0) {
				// When the current world has no warp entry, this branch sends no message at all.
				if (config.getString("warp." + world.getName()) != null) {
					player.sendMessage("§b[§8SpawnWorld§b]"+"§cYou are téléport of the warp : " + world.getName());
					double x = config.getDouble("warp." + world.getName() + ".x");
					double y = config.getDouble("warp." + world.getName() + ".y");
					double z = config.getDouble("warp." + world.getName() + ".z");
					int Yaw = config.getInt("warp." + world.getName() + ".Yaw");
					int Pitch = config.getInt("warp." + world.getName() + ".Pitch");
					// Bukkit.getWorld resolves the stored destination name, so a warp can lead
					// into a world other than the one that selected it.
					final Location warp = new Location(Bukkit.getWorld(config.getString("warp."+ world.getName() +".world")), x, y, z, Yaw, Pitch);
					if (!player.isOp()) {
						player.sendMessage("§cYour are téléport in " + config.getInt("téléport.time") + " seconde !!");
						// Yaw and pitch stay at zero here and in the later snapshot, so the
						// comparison covers only the world and the exact coordinates.
						final Location posavant = new Location(player.getWorld(), player.getLocation().getX(),player.getLocation().getY(), player.getLocation().getZ());
						// The task fires after 20 ticks per configured second, e.g. a time of 5
						// waits 100 ticks.
						new BukkitRunnable() {
							@Override
							public void run() {
								Location posapres = new Location(player.getWorld(), player.getLocation().getX(),player.getLocation().getY(),player.getLocation().getZ());
								if(posavant.equals(posapres)){
									player.teleport(warp);
									player.sendMessage("§cYou are téléported !!");
								}else{
									player.sendMessage("§cCancel téléportation !!");
								}
							}
						}.runTaskLater(pl, 20*config.getInt("téléport.time"));
						pl.saveConfig();
					}else{
						player.teleport(warp);
						player.sendMessage("§cYou are téléported !!");
					}
				}
			}else if(args.length == 1){
				// The argument is used directly as the key under warp, so it must match the stored
				// name exactly, case included.
				if (config.getString("warp." + args[0]) != null) {
					player.sendMessage("§b[§8SpawnWorld§b]" + "§cYou are téléport of the warp : " + args[0]);
					double x = config.getDouble("warp." + args[0] + ".x");
					double y = config.getDouble("warp." + args[0] + ".y");
					double z = config.getDouble("warp." + args[0] + ".z");
					int Yaw = config.getInt("warp." + args[0] + ".Yaw");
					int Pitch = config.getInt("warp." + args[0] + ".Pitch");
					final Location warp = new Location(Bukkit.getWorld(config.getString("warp." + args[0] +".world")), x, y, z, Yaw, Pitch);
					if (!player.isOp()) {
						player.sendMessage("§cYour are téléport in " + config.getInt("téléport.time") + " seconde !!");
						final Location posavant = new Location(player.getWorld(), player.getLocation().getX(),player.getLocation().getY(), player.getLocation().getZ());
						new BukkitRunnable() {
							@Override
							public void run() {
								Location posapres = new Location(player.getWorld(), player.getLocation().getX(),player.getLocation().getY(),player.getLocation().getZ());
								if(posavant.equals(posapres)){
									player.teleport(warp);
									player.sendMessage("§cYou are téléported !!");
								}else{
									player.sendMessage("§cCancel téléportation !!");
								}
							}
						}.runTaskLater(pl, 20*config.getInt("téléport.time"));
						pl.saveConfig();
					}else{
						player.teleport(warp);
						player.sendMessage("§cYou are téléported !!");
					}
				}else{
					player.sendMessage("§b[§8SpawnWorld§b]"+"§cThis warp dosn't exist !!");
				}
			}else{
				player.sendMessage("§b[§8SpawnWorld§b]"+"§cThis warp dosn't exist !!");
			}
		}
		// Returning true in every case keeps Bukkit from showing the command's usage text.
		return true;
	}
}
