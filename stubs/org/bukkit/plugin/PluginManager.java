/*
 * Stand-in for the Spigot API's plug-in manager, which no registry serves: only the member that
 * is called.
 */
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);
}
