/*
 * Stand-in for the Spigot API's plug-in base class, which no registry serves.
 */
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}
