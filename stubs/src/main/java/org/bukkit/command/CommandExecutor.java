package org.bukkit.command;

/**
 * Stand-in of the Bukkit API (no game server here): what runs a command.
 */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
