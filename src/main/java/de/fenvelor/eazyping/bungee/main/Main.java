/*
 * Starts the plugin on a BungeeCord proxy. onEnable stores the running instance for static access,
 * registers the ping command and prints a green banner to the console. It then creates and loads
 * the config and records the enable day in since. onDisable prints a matching red banner.
 */
package de.fenvelor.eazyping.bungee.main;

import de.fenvelor.eazyping.bungee.cmd.CMD_Ping;
import de.fenvelor.eazyping.bungee.config.Config;
import de.fenvelor.eazyping.bungee.config.Createconfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

	public ProxyServer ps = ProxyServer.getInstance();
	public static String version = "1.2";
	public static String since = "";
	
	private static Main instance;

	/**
	 * Returns null until onEnable has run, because instance is only set there.
	 */
	public static Main getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		new MetricsLite(this);
		instance = this;
		
		registerCommands();
		
		// The § codes in these strings are Minecraft colour codes, so §a makes the banner green
		// and §c makes the stop banner red.
		ps.getConsole().sendMessage("§a[EAZYPING] --------------------------- [EAZYPING]");
		ps.getConsole().sendMessage("§aEAZYPING WAS SUCCESFULLY STARTED!");
		ps.getConsole().sendMessage("§aAuthor: PluginMaker");
		ps.getConsole().sendMessage("§aMode: Bungeecord");
		ps.getConsole().sendMessage("§aVersion:" + version);
		ps.getConsole().sendMessage("§a[EAZYPING] --------------------------- [EAZYPING]");
		
		Createconfig.createConfig();
		Config.loadConfig();
		
		// Remember the start date of the plugin
		SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
		// This is set only after the config has loaded, so since stays empty before onEnable. The
		// pattern gives day.month and a four-digit year.
		since = date.format(new Date());
		
	}
	
	@Override
	public void onDisable() {
		ps.getConsole().sendMessage("§c[EAZYPING] --------------------------- [EAZYPING]");
		ps.getConsole().sendMessage("§cEAZYPING WAS SUCCESFULLY STOPPED!");
		ps.getConsole().sendMessage("§cAuthor: PluginMaker");
		ps.getConsole().sendMessage("§cMode: Bungeecord");
		ps.getConsole().sendMessage("§cVersion:" + version);
		ps.getConsole().sendMessage("§c[EAZYPING] --------------------------- [EAZYPING]");
	}
	
	private void registerCommands() {
		ps.getPluginManager().registerCommand(this, new CMD_Ping("ping"));
	}
}
