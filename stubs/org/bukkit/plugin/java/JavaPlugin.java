/*
 * Stand-in for the Spigot API's plug-in base class, which no registry serves.
 */
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}
