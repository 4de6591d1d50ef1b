/*
 * Stand-in for the Spigot server and its Bukkit class, which no registry serves. It is not a
 * server: no network, no worlds. It enables the plug-ins of plugins/ from the main of their
 * plugin.yml, then reads console lines from standard input:
 *   join NAME  a player comes online, and the join event goes to the listeners
 *   reload     disables and enables the plug-ins again, the players staying online
 *   stop       disables the plug-ins and exits, as the end of input does
 * What a player is sent is printed as "NAME < message".
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	private static final List<Player> players = new ArrayList<Player>();
	private static final List<Listener> listeners = new ArrayList<Listener>();

	public static int broadcastMessage(String message) {
		for(Player player : players) {
			player.sendMessage(message);
		}
		return players.size();
	}

	public static PluginManager getPluginManager() {
		return (listener, plugin) -> listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
		for(File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Bukkit.class.getClassLoader());
			Map<?, ?> description = (Map<?, ?>) new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			plugins.add((JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance());
		}
		setEnabled(plugins, true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			if(words[0].equals("join") && words.length == 2) {
				Player player = message -> System.out.println(words[1] + " < " + message);
				players.add(player);
				PlayerJoinEvent event = new PlayerJoinEvent(player);
				for(Listener listener : listeners) {
					for(Method method : listener.getClass().getMethods()) {
						if(method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {PlayerJoinEvent.class})) {
							method.invoke(listener, event);
						}
					}
				}
			} else if(line.equals("reload")) {
				setEnabled(plugins, false);
				setEnabled(plugins, true);
			}
		}
		setEnabled(plugins, false);
	}

	private static void setEnabled(List<JavaPlugin> plugins, boolean enabled) {
		listeners.clear();
		for(JavaPlugin plugin : plugins) {
			if(enabled) {
				plugin.onEnable();
			} else {
				plugin.onDisable();
			}
		}
	}
}
