/*
 * Stand-in for the Spigot API's Bukkit class, which no registry serves.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static final List<Player> players = new ArrayList<Player>();

	public static int broadcastMessage(String message) {
		for(Player player : players) {
			player.sendMessage(message);
		}
		return players.size();
	}
}
