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
		return executor.onCommand(sender, this, label, args);
	}
}
