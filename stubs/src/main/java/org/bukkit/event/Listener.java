package org.bukkit.event;

/**
 * Stand-in of the Bukkit API (no game server here): a class whose @EventHandler methods receive
 * events.
 */
public interface Listener {
}
