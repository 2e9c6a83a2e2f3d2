// A stand-in for the Bukkit API: what the server knows of a plug-in.
package org.bukkit.plugin;

/**
 * Empty, unlike Bukkit's Plugin, which declares methods such as getName.
 */
public interface Plugin {
}
