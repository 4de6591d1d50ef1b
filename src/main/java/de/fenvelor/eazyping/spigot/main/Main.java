/*
 * Runs on a Spigot server only to announce that the plugin is not yet available there. onEnable
 * prints a start banner to standard output, broadcasts a notice to online players and registers
 * itself as a listener so that each joining player gets the same notice. onDisable prints a red
 * stop banner.
 */
package de.fenvelor.eazyping.spigot.main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public static String version = "1.0";
	
	@Override
	public void onEnable() {
		System.out.println("§a[EAZYPING] --------------------------- [EAZYPING]");
		System.out.println("§aEAZYPING WAS SUCCESFULLY STARTED!");
		System.out.println("§aAuthor: PluginMaker");
		System.out.println("§aMode: Spigot");
		System.out.println("§aVersion:" + version);
		System.out.println("§a[EAZYPING] --------------------------- [EAZYPING]");
		
		Bukkit.broadcastMessage("§8§l> §c§lEazyPing §8| §4This Plugin is currently only for §fBungeecord§4. A Spigot version is comming soon.");
		// Registration comes after the broadcast, and without it onJoinEvent would never be
		// called.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		System.out.println("§c[EAZYPING] --------------------------- [EAZYPING]");
		System.out.println("§cEAZYPING WAS SUCCESFULLY STOPPED!");
		System.out.println("§cAuthor: PluginMaker");
		System.out.println("§cMode: Spigot");
		System.out.println("§cVersion:" + version);
		System.out.println("§c[EAZYPING] --------------------------- [EAZYPING]");
	}
	
	@EventHandler
	public void onJoinEvent(PlayerJoinEvent e) {
		e.getPlayer().sendMessage("§8§l> §c§lEazyPing §8| §4This Plugin is currently only for §fBungeecord§4. A Spigot version is comming soon.");
	}
}
