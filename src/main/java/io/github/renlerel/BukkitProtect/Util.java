/*
 * Writes a Location as "world,x,y,z" and parses it back, finding the world by name; a bad number
 * throws NumberFormatException, and fewer than four parts throws ArrayIndexOutOfBoundsException.
 */
package io.github.renlerel.BukkitProtect;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Util {
	public static String loc2str(Location Loc){
		return Loc.getWorld().getName()+","+Loc.getX()+","+Loc.getY()+","+Loc.getZ();
	}
	public static Location str2loc(String Str){
		String[] Parts = Str.split(",");
		return new Location(Bukkit.getWorld(Parts[0]), Double.parseDouble(Parts[1]), Double.parseDouble(Parts[2]), Double.parseDouble(Parts[3]));
	}
}
