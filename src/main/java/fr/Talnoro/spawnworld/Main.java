/*
 * Plugin entry point. On enable it copies the default configuration file if none exists, registers
 * the SpawnWorld listener and binds each command name to its executor. Every executor is given
 * this plugin, so all of them share its configuration and its saveConfig. Finally it writes a
 * téléport.time of 3 seconds when that key is missing; Home uses this value as its teleport delay.
 */
package fr.Talnoro.spawnworld;

import fr.Talnoro.spawnworld.del.DelHome;
import fr.Talnoro.spawnworld.del.DelWarp;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Set in onEnable, so getInstance returns null until the plugin has been enabled.
	 */
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	public static void main(String[] args) {

	}	
	@Override
	public void onEnable() {
		instance=this;
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new SpawnWorld(this),this);
		getCommand("setspawn").setExecutor(new SetSpawn(this));
		getCommand("Spawn").setExecutor(new Spawn(this));
		getCommand("setwarp").setExecutor(new SetWarp(this));
		getCommand("warp").setExecutor(new Warp(this));
		getCommand("warplist").setExecutor(new WarpList(this));
		getCommand("home").setExecutor(new Home(this));
		getCommand("sethome").setExecutor(new HomeSet(this));
		getCommand("delwarp").setExecutor(new DelWarp(this));
		getCommand("delHome").setExecutor(new DelHome(this));
		getCommand("homelist").setExecutor(new HomeList(this));
		if(getConfig().getString("téléport.time") == null){
			getConfig().set("téléport.time",3);
			saveConfig();		}
		
		}
	
}
