/*
 * Stand-in for the Spigot API's plug-in type, which no registry serves.
 */
package org.bukkit.plugin;

public interface Plugin {
}
