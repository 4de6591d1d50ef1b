/*
 * Stand-in for the Spigot API's player, which no registry serves: only the member that is called.
 */
package org.bukkit.entity;

public interface Player {

	void sendMessage(String message);
}
