// A stand-in for the Bukkit API: a world and x, y, z.
package org.bukkit;

public class Location {
	private World World;
	/**
	 * Has no yaw or pitch, which Bukkit's Location has and sets to zero in this constructor.
	 */
	private double X, Y, Z;

	public Location(World world, double x, double y, double z) {
		World = world;
		X = x;
		Y = y;
		Z = z;
	}
	public World getWorld() {
		return World;
	}
	public double getX() {
		return X;
	}
	public double getY() {
		return Y;
	}
	public double getZ() {
		return Z;
	}
}
