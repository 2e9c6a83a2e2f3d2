// A stand-in for the Bukkit API: a plug-in's main class, whose onEnable the server calls once it has made it.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * Has no constructor check, unlike Bukkit's JavaPlugin, which throws unless its own plug-in class
 * loader loaded the class.
 */
public abstract class JavaPlugin implements Plugin {
	public void onEnable() {
	}
}
