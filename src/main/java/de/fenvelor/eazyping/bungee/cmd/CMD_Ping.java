/*
 * Answers the proxy's ping command with one of four results: the sender's own latency, another
 * online player's latency, a snapshot over all connected players, or a running tally kept across
 * calls. Every message template is read from Config on each call. A ping is rated good below 70,
 * medium from 70 to 119 and bad at 120 or above. The stats branch fills list, reports min, max and
 * average() from it, then empties it, while stats all appends to listall and reports over
 * everything gathered so far through averageAll(). Non-player senders only get the console
 * message.
 */
package de.fenvelor.eazyping.bungee.cmd;

import de.fenvelor.eazyping.bungee.config.Config;
import de.fenvelor.eazyping.bungee.main.Main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Ping extends Command{

	/**
	 * The name is the command label handed to the BungeeCord Command base class.
	 */
	public CMD_Ping(String name) {
		super(name);
	}
	
	
	/**
	 * Scratch buffer for a single "/ping stats" call, filled and then cleared inside that branch
	 * so each report covers only the players online at that moment.
	 */
	List<Integer> list = new ArrayList<Integer>();
	// pings gathered by every "/ping stats all" call; never cleared
	List<Integer> listall = new ArrayList<Integer>();

	@Override
	 public synchronized void execute(CommandSender sender, String[] args) {
		String prefix = Config.getString("messages.prefix");
		String notfound = Config.getString("messages.notfound");
		String use = Config.getString("messages.use");
		String noperms = Config.getString("messages.noperms");
		String console = Config.getString("messages.console");
		String pgood = Config.getString("messages.ping.good");
		String pmedium = Config.getString("messages.ping.medium");
		String pbad = Config.getString("messages.ping.bad");
		String pogood = Config.getString("messages.pingother.good");
		String pomedium = Config.getString("messages.pingother.medium");
		String pobad = Config.getString("messages.pingother.bad");
		String s1online = Config.getString("messages.stats.1online");
		String sonline = Config.getString("messages.stats.online");
		String sbest = Config.getString("messages.stats.best");
		String sworst = Config.getString("messages.stats.worst");
		String saverage = Config.getString("messages.stats.average");
		boolean sbars = Config.getBoolean("messages.stats.bars");
		String barcolor = Config.getString("messages.stats.barcolor");
		String salltimehead = Config.getString("messages.stats.alltimehead");
		// Kept as a string only to fill the %online% placeholder.
		String online = Integer.toString(BungeeCord.getInstance().getOnlineCount());
		if(sender instanceof ProxiedPlayer) {
			ProxiedPlayer pp = (ProxiedPlayer)sender;
			String ping = Integer.toString(pp.getPing());
			// A bare /ping needs no permission and reports the sender's own latency.
			if(args.length == 0) {
				// Examples: 69 is good, 70 and 119 are medium, 120 is bad.
				if(pp.getPing() < 70) {
					pp.sendMessage(prefix + " " + pgood.replace("%ping%", ping));
				} else if(pp.getPing() < 120) {
					pp.sendMessage(prefix + " " + pmedium.replace("%ping%", ping));
				} else {
					pp.sendMessage(prefix + " " + pbad.replace("%ping%", ping));
				}
			} else if(args.length == 1){
				// Without eazyping.stats the word "stats" falls through and is treated as a player
				// name by the branches below.
				if(args[0].equalsIgnoreCase("stats") && pp.hasPermission("eazyping.stats")) {
					for(ProxiedPlayer p : BungeeCord.getInstance().getPlayers()) {
						list.add(p.getPing());
					}
					// With bars on, lines are framed by two rules and sent without the prefix;
					// otherwise each line carries the prefix.
					if(sbars) {
					String pingmax = Integer.toString(Collections.max(list));
					String pingmin = Integer.toString(Collections.min(list));
					pp.sendMessage(barcolor + "-------------------------------");
					pp.sendMessage("");
					// The singular template is used only when exactly one player is online.
					if(BungeeCord.getInstance().getOnlineCount() == 1) {
						pp.sendMessage(s1online.replace("%online%", online));
					} else {
						pp.sendMessage(sonline.replace("%online%", online));
					}
					pp.sendMessage(sbest.replace("%ping%", pingmin));
					pp.sendMessage(sworst.replace("%ping%", pingmax));
					// average() reads list, so it must run before list.clear() below. Example:
					// pings 40, 60 and 110 give 210 / 3 = 70.0, which Double.toString prints as
					// "70.0".
					pp.sendMessage(saverage.replace("%ping%", Double.toString(average())));
					pp.sendMessage("");
					pp.sendMessage(barcolor + "-------------------------------");
					} else {
					String pingmax = Integer.toString(Collections.max(list));
					String pingmin = Integer.toString(Collections.min(list));
					if(BungeeCord.getInstance().getOnlineCount() == 1) {
						pp.sendMessage(prefix + " " + s1online.replace("%online%", online));
					} else {
						pp.sendMessage(prefix + " " + sonline.replace("%online%", online));
					}
					pp.sendMessage(prefix + " " + sbest.replace("%ping%", pingmin));
					pp.sendMessage(prefix + " " + sworst.replace("%ping%", pingmax));
					pp.sendMessage(prefix + " " + saverage.replace("%ping%", Double.toString(average())));
				}
					// Runs after both layouts so the next stats call starts from an empty list.
					list.clear();
				} else if(ProxyServer.getInstance().getPlayer(args[0]) != null && pp.hasPermission("eazyping.others")) {
					ProxiedPlayer ppp = BungeeCord.getInstance().getPlayer(args[0]);
					// Naming yourself gets the own-ping templates rather than the pingother ones.
					if(ppp.getName() == pp.getName()) {
						if(pp.getPing() < 70) {
							pp.sendMessage(prefix + " " + pgood.replace("%ping%", ping));
						} else if(pp.getPing() < 120) {
							pp.sendMessage(prefix + " " + pmedium.replace("%ping%", ping));
						} else {
							pp.sendMessage(prefix + " " + pbad.replace("%ping%", ping));
						}
					} else {
						String pping = Integer.toString(ppp.getPing());
						if(ppp.getPing() < 70) {
							pp.sendMessage(prefix + " " + pogood.replace("%ping%", pping).replace("%player%", ppp.getName()));
						} else if(ppp.getPing() < 120) {
							pp.sendMessage(prefix + " " + pomedium.replace("%ping%", pping).replace("%player%", ppp.getName()));
						} else {
							pp.sendMessage(prefix + " " + pobad.replace("%ping%", pping).replace("%player%", ppp.getName()));
						}
					}
				} else if(pp.hasPermission("eazyping.others") && (pp.hasPermission("eazyping.stats") || !args[0].equalsIgnoreCase("stats"))) {
					if(ProxyServer.getInstance().getPlayer(args[0]) == null) {
						pp.sendMessage(prefix + " " + notfound.replace("%player%", args[0]));
					} else {
						pp.sendMessage(prefix + " " + use);
					}
				} else {
					// For example, "stats" without eazyping.stats and without eazyping.others ends
					// here.
					pp.sendMessage(prefix + " " + noperms);
				}
			} else if(args.length == 2) {
				if(args[0].equalsIgnoreCase("stats") && args[1].equalsIgnoreCase("all") && pp.hasPermission("eazyping.stats.all")) {
					// Each call appends every online player again, so a player online for three
					// calls is counted three times in best, worst and average.
					for(ProxiedPlayer p : BungeeCord.getInstance().getPlayers()) {
						listall.add(p.getPing());
					}
					if(sbars) {
					String pingmax = Integer.toString(Collections.max(listall));
					String pingmin = Integer.toString(Collections.min(listall));
					pp.sendMessage(barcolor + "-------------------------------");
					pp.sendMessage("");
					// Main.since fills %since% in the all-time header.
					pp.sendMessage(salltimehead.replace("%since%", Main.since));
					pp.sendMessage("");
					if(BungeeCord.getInstance().getOnlineCount() == 1) {
						pp.sendMessage(s1online.replace("%online%", online));
					} else {
						pp.sendMessage(sonline.replace("%online%", online));
					}
					pp.sendMessage(sbest.replace("%ping%", pingmin));
					pp.sendMessage(sworst.replace("%ping%", pingmax));
					pp.sendMessage(saverage.replace("%ping%", Double.toString(averageAll())));
					pp.sendMessage("");
					pp.sendMessage(barcolor + "-------------------------------");
					} else {
						String pingmax = Integer.toString(Collections.max(listall));
						String pingmin = Integer.toString(Collections.min(listall));
						pp.sendMessage(prefix + " " + salltimehead.replace("%since%", Main.since));
						if(BungeeCord.getInstance().getOnlineCount() == 1) {
							pp.sendMessage(prefix + " " + s1online.replace("%online%", online));
						} else {
							pp.sendMessage(prefix + " " + sonline.replace("%online%", online));
						}
						pp.sendMessage(prefix + " " + sbest.replace("%ping%", pingmin));
						pp.sendMessage(prefix + " " + sworst.replace("%ping%", pingmax));
						pp.sendMessage(prefix + " " + saverage.replace("%ping%", Double.toString(averageAll())));
					}
				} else if(!pp.hasPermission("eazyping.stats.all")) {
					pp.sendMessage(prefix + " " + noperms);
				} else {
					pp.sendMessage(prefix + " " + use);
				}
			} else if(args.length > 2){
				pp.sendMessage(prefix + " " + use);
			} else {
				pp.sendMessage(prefix + " §cAn error has occurred, please contact ExampleAuthor at Spigotmc.org");
			}
		} else {
			// Console and other non-player senders have no ping to report.
			sender.sendMessage(prefix + " " + console);
		}
	}
	
	/**
	 * Summing into a double avoids integer division: pings 50 and 75 give 125 / 2 = 62.5. On an
	 * empty list this is 0.0 / 0, which is NaN.
	 */
	public double average() {
		double sum = 0;
		 for (int i = 0; i < list.size(); i++){
		   sum += list.get(i);
		}
		 return sum / list.size();
	}
	
	/**
	 * Same calculation as average(), but over listall, so the result covers every sample taken
	 * since the list was created.
	 */
	public double averageAll() {
		double sum = 0;
		for(int i = 0; i < listall.size(); i++) {
			sum += listall.get(i);
		}
		return sum / listall.size();
	}

}
