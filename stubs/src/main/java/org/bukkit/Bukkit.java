// A stand-in for the Bukkit API: the server's worlds, by name.
package org.bukkit;

import java.util.HashMap;

public class Bukkit {
	static HashMap<String, World> Worlds = new HashMap<String, World>();

	public static World getWorld(String name) {
		// This works with no server set, unlike Bukkit, whose getWorld asks the server.
		return Worlds.get(name);
	}
}
