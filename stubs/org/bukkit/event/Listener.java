/*
 * Stand-in for the Spigot API's listener mark, which no registry serves.
 */
package org.bukkit.event;

public interface Listener {
}
