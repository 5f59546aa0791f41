package org.bukkit.command;

/**
 * Stand-in of the Bukkit API (no game server here): a command of plugin.yml, run by the executor
 * that the plug-in sets.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// As a server does, a command that returns false is answered with its usage.
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done) {
			sender.sendMessage("/" + label);
		}
		return done;
	}
}
