package org.bukkit.command;

/**
 * Stand-in of the Bukkit API (no game server here): whoever types a command.
 */
public interface CommandSender {
	void sendMessage(String message);
}
