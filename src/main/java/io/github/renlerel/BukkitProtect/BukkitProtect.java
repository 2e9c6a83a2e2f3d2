/*
 * Holds the tag names a zone may be given, each with a description; Tags stays empty until
 * onEnable runs.
 */
package io.github.renlerel.BukkitProtect;

import java.util.HashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitProtect extends JavaPlugin {
	public HashMap<String, String> Tags = new HashMap<String, String>();

	public void onEnable(){
		Tags.put("NoPvP", "Players can not hurt each other here");
		Tags.put("NoMobs", "Monsters do not spawn here");
		Tags.put("NoFire", "Fire does not spread here");
	}
}
