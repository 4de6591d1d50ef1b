/*
 * Stand-in for the BungeeCord proxy program, which no registry serves. It is not a proxy: no
 * network, no servers. It loads the plug-ins of plugins/ with bungeecord-api's real PluginManager,
 * then reads console lines from standard input:
 *   join NAME PING [PERMISSION ...]  a player comes online with that ping and those permissions
 *   NAME /COMMAND ...                that player types the command
 *   end                              disables the plug-ins and exits, as the end of input does
 * Any other line is a command of the console, which has every permission. What a player or the
 * console is sent is printed as "NAME < message".
 */
package net.md_5.bungee;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer {

	private final Logger logger = Logger.getLogger("BungeeCord");
	private final PluginManager pluginManager;
	private final CommandSender console = sender(CommandSender.class, "CONSOLE", 0, null);
	private final ProxyConfig config = sender(ProxyConfig.class, null, 0, null);
	private final Map<String, ProxiedPlayer> players = new TreeMap<String, ProxiedPlayer>(String.CASE_INSENSITIVE_ORDER);

	private BungeeCord() {
		setInstance(this);
		pluginManager = new PluginManager(this);
	}

	public static BungeeCord getInstance() {
		return (BungeeCord) ProxyServer.getInstance();
	}

	public static void main(String[] args) throws Exception {
		BungeeCord proxy = new BungeeCord();
		proxy.pluginManager.detectPlugins(proxy.getPluginsFolder());
		proxy.pluginManager.loadPlugins();
		proxy.pluginManager.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.equals("end");) {
			String[] words = line.split(" ");
			if(words[0].equals("join") && words.length >= 3) {
				Set<String> permissions = new HashSet<String>(Arrays.asList(words).subList(3, words.length));
				proxy.players.put(words[1], sender(ProxiedPlayer.class, words[1], Integer.parseInt(words[2]), permissions));
			} else if(words.length > 1 && words[1].startsWith("/") && proxy.players.containsKey(words[0])) {
				proxy.pluginManager.dispatchCommand(proxy.players.get(words[0]), line.substring(line.indexOf('/') + 1));
			} else {
				proxy.pluginManager.dispatchCommand(proxy.console, line);
			}
		}
		for(Plugin plugin : proxy.pluginManager.getPlugins()) {
			plugin.onDisable();
		}
	}

	/**
	 * A player, the console or the proxy config: the members that are called, and null or false for
	 * the others. A null permission set grants every permission.
	 */
	private static <T> T sender(Class<T> type, final String name, final int ping, final Set<String> permissions) {
		InvocationHandler handler = (self, method, args) -> {
			switch(method.getName()) {
			case "getName": case "toString": return name;
			case "getPing": return ping;
			case "hasPermission": return permissions == null || permissions.contains(args[0]);
			case "sendMessage": System.out.println(name + " < " + args[0]); return null;
			case "hashCode": return System.identityHashCode(self);
			case "equals": return self == args[0];
			default: return method.getReturnType() == boolean.class ? false : null;
			}
		};
		return type.cast(Proxy.newProxyInstance(BungeeCord.class.getClassLoader(), new Class<?>[] {type}, handler));
	}

	@Override public String getName() { return "BungeeCord"; }
	@Override public String getVersion() { return "stand-in"; }
	/**
	 * Returns the key unchanged, unlike BungeeCord, which looks the key up in its message bundle
	 * and formats the arguments into it.
	 */
	@Override public String getTranslation(String name, Object... args) { return name; }
	@Override public Logger getLogger() { return logger; }
	@Override public Collection<ProxiedPlayer> getPlayers() { return players.values(); }
	@Override public ProxiedPlayer getPlayer(String name) { return players.get(name); }
	/**
	 * Always null, unlike BungeeCord, which finds the online player with that UUID.
	 */
	@Override public ProxiedPlayer getPlayer(UUID uuid) { return null; }
	@Override public Map<String, ServerInfo> getServers() { return Collections.emptyMap(); }
	@Override public ServerInfo getServerInfo(String name) { return null; }
	@Override public PluginManager getPluginManager() { return pluginManager; }
	@Override public ConfigurationAdapter getConfigurationAdapter() { return null; }
	@Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
	@Override public ReconnectHandler getReconnectHandler() { return null; }
	@Override public void setReconnectHandler(ReconnectHandler handler) { }
	/**
	 * Does nothing, unlike BungeeCord, which shuts the proxy down; here only "end" or the end of
	 * input stops the program.
	 */
	@Override public void stop() { }
	@Override public void stop(String reason) { }
	@Override public void registerChannel(String channel) { }
	@Override public void unregisterChannel(String channel) { }
	@Override public Collection<String> getChannels() { return Collections.emptyList(); }
	@Override public String getGameVersion() { return null; }
	@Override public int getProtocolVersion() { return 0; }
	@Override public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
	@Override public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
	@Override public CommandSender getConsole() { return console; }
	@Override public File getPluginsFolder() { return new File("plugins"); }
	/**
	 * Null, unlike BungeeCord, which returns its task scheduler, so a plug-in that schedules a
	 * task fails here.
	 */
	@Override public TaskScheduler getScheduler() { return null; }
	@Override public int getOnlineCount() { return players.size(); }
	@Override public void broadcast(String message) { }
	@Override public void broadcast(BaseComponent... message) { }
	@Override public void broadcast(BaseComponent message) { }
	@Override public Collection<String> getDisabledCommands() { return Collections.emptyList(); }
	@Override public ProxyConfig getConfig() { return config; }
	/**
	 * Null, unlike BungeeCord, which returns a collection of the players whose names match.
	 */
	@Override public Collection<ProxiedPlayer> matchPlayer(String name) { return null; }
	@Override public Title createTitle() { return null; }
	@Override public Unsafe unsafe() { return null; }
}
