package org.bukkit;

/**
 * Stand-in of the Bukkit API (no game server here): the static access to the running stand-in
 * server.
 */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
