package de.fenvelor.eazyping.bungee.config;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

/**
 * Reads the config.yml that Createconfig writes.
 */
public class Config {
	
	private static Configuration config;
	
	public static void loadConfig() {
		try {
			config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(new File("plugins/EazyPing/config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The value at a dotted path, with its '&' colour codes turned into the chat format.
	 */
	public static String getString(String path) {
		return ChatColor.translateAlternateColorCodes('&', config.getString(path));
	}
	
	public static boolean getBoolean(String path) {
		return config.getBoolean(path);
	}

}
