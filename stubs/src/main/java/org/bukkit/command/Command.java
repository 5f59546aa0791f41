package org.bukkit.command;

/**
 * Stand-in of the Bukkit API (no game server here): a command that the server knows.
 */
public abstract class Command {
}
