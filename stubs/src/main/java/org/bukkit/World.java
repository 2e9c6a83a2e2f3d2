// A stand-in for the Bukkit API: a world known by its name, which the server makes and keeps.
package org.bukkit;

/**
 * Bukkit's World is an interface the server implements; here constructing one registers it by name
 * and replaces any earlier world of that name.
 */
public class World {
	private String Name;

	public World(String name) {
		Name = name;
		Bukkit.Worlds.put(name, this);
	}
	public String getName() {
		return Name;
	}
}
