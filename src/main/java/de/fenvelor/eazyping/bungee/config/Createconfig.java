/*
 * Writes the default config.yml under plugins/EazyPing, but only when no file exists there yet, so
 * a file that is already present is left as it is. The file has a comment banner, a messages
 * section whose nested keys give the paths CMD_Ping reads through Config (messages.prefix,
 * messages.ping.good, messages.stats.bars and so on), and a top-level config-version. Errors are
 * printed and not rethrown. Because only existence is checked, a file left behind by a failed
 * write is kept on later runs.
 */
package de.fenvelor.eazyping.bungee.config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class Createconfig {
	
	/**
	 * A relative path, resolved against the working directory of the proxy process.
	 */
	private static File configFile = new File("plugins/EazyPing/config.yml");
	
	public static void createConfig() {
		if(!configFile.exists()) {
			try {
		// Creates plugins/EazyPing first, since createNewFile and FileWriter need the parent
		// directory to exist.
		configFile.getParentFile().mkdirs();
		configFile.createNewFile();
		BufferedWriter out = new BufferedWriter(new FileWriter(configFile));
		out.write("#############################################################");
		out.newLine();
		out.write("#  _____                         ____    _                  #");
		out.newLine();
		out.write("# | ____|   __ _   ____  _   _  |  _ \\  (_)  _ __     __ _  #");
		out.newLine();
		out.write("# |  _|    / _` | |_  / | | | | | |_) | | | | '_ \\   / _` | #");
		out.newLine();
		out.write("# | |___  | (_| |  / /  | |_| | |  __/  | | | | | | | (_| | #");
		out.newLine();
		out.write("# |_____|  \\__,_| /___|  \\__, | |_|     |_| |_| |_|  \\__, | #");
		out.newLine();
		out.write("# A Simple Ping Plugin   |___/  Bungeecord & Spigot  |___/  #");
		out.newLine();
		out.write("#                                                           #");
		out.newLine();
		out.write("#############################################################");
		out.newLine();
		out.write("# PLACEHOLDERS: %player%, %ping%, %online%                  #");
		out.newLine();
		out.write("# SPIGOT: https://plugin-page.example                       #");
		out.newLine();
		out.write("# WEBSITE: https://author.example                           #");
		out.newLine();
		out.write("#############################################################");
		out.newLine();
		out.newLine();
		// The two-space indentation below is what YAML uses for nesting, turning keys such as
		// prefix into the path messages.prefix.
		out.write("messages:");
		out.newLine();
		out.newLine();
		out.write("  #THE PREFIX FOR EVERY MESSAGE");
		out.newLine();
		// The value is quoted because an unquoted YAML value starting with & is read as an anchor,
		// not as text.
		out.write("  prefix: \"&8&l> &c&lEazyPing &8|\"");
		out.newLine();
		out.newLine();
		out.write("  #THE MESSAGE THAT WILL BE SHOWN IF A PLAYER IS CONSOLE");
		out.newLine();
		out.write("  console: \"&cPlease execute this command as a player.\"");
		out.newLine();
		out.newLine();
		out.write("  #THE MESSAGE THAT WILL BE SHOWN IF A PLAYER ISNT ONLINE");
		out.newLine();
		out.write("  notfound: \"&cThe player %player% was not found.\"");
		out.newLine();
		out.newLine();
		out.write("  #THE MESSAGE THAT WILL BE SHOWN IF THE COMMAND IS USED WRONG");
		out.newLine();
		out.write("  use: \"&cUse: /ping <player / stats / stats all>\"");
		out.newLine();
		out.newLine();
		out.write("  #THE MESSAGE THAT WILL BE SHOWN IF A PLAYER HAS NO PERMISSIONS");
		out.newLine();
		out.write("  noperms: \"&cYou do not have the required permissions.\"");
		out.newLine();
		out.newLine();
		out.write("  #THESE ARE THE MESSAGES WHICH WILL SHOW UP WITH THE /PING COMMAND");
		out.newLine();
		// Children indented four spaces become messages.ping.good, messages.ping.medium and
		// messages.ping.bad.
		out.write("  ping:");
		out.newLine();
		out.newLine();
		// The 70 and 120 thresholds in these comments mirror the comparisons in CMD_Ping;
		// change both together.
		out.write("    #IF THE PING IS UNDER 70ms");
		out.newLine();
		out.write("    good: \"&7Your ping is &a%ping%ms&7!\"");
		out.newLine();
		out.newLine();
		out.write("    #IF THE PING IS UNDER 120ms");
		out.newLine();
		out.write("    medium: \"&7Your ping is &e%ping%ms&7!\"");
		out.newLine();
		out.newLine();
		out.write("    #IF THE PING IS 120ms OR OVER");
		out.newLine();
		out.write("    bad: \"&7Your ping is &c%ping%ms&7!\"");
		out.newLine();
		out.newLine();
		out.write("  #THESE ARE THE MESSAGES WHICH WILL SHOW UP WITH THE /PING <PLAYER> COMMAND");
		out.newLine();
		// These templates also carry %player%, which CMD_Ping replaces with the target's name.
		out.write("  pingother:");
		out.newLine();
		out.newLine();
		out.write("    #IF THE PING OF %PLAYER% IS UNDER 70ms");
		out.newLine();
		out.write("    good: \"&7The ping of %player% is &a%ping%ms&7!\"");
		out.newLine();
		out.newLine();
		out.write("    #IF THE PING OF %PLAYER% IS UNDER 120ms");
		out.newLine();
		out.write("    medium: \"&7The ping of %player% is &e%ping%ms&7!\"");
		out.newLine();
		out.newLine();
		out.write("    #IF THE PING OF %PLAYER% IS 120ms OR OVER");
		out.newLine();
		out.write("    bad: \"&7The ping of %player% is &c%ping%ms&7!\"");
		out.newLine();
		out.newLine();
		out.write("  #THE SETTINGS FOR THE STATS COMMAND");
		out.newLine();
		out.write("  stats:");
		out.newLine();
		out.newLine();
		out.write("    #ALLTIME STATS HEADER");
		out.newLine();
		// %since% is not in the banner's placeholder list but is filled by the stats all branch.
		out.write("    alltimehead: \"&7Alltime stats &8(&6%since% &8- &6now&8)\"");
		out.newLine();
		out.newLine();
		out.write("    #ONE PLAYER ONLINE IN STATS");
		out.newLine();
		// A key that starts with a digit is still a plain string key; CMD_Ping uses it when
		// exactly one player is online.
		out.write("    1online: \"&7There is &1%online% &7player online.\"");
		out.newLine();
		out.newLine();
		out.write("    #PLAYERS ONLINE IN STATS");
		out.newLine();
		out.write("    online: \"&7There are &1%online% &7players online.\"");
		out.newLine();
		out.newLine();
		out.write("    #BEST PING IN STATS");
		out.newLine();
		out.write("    best: \"&aBest ping&8:&7 %ping%ms\"");
		out.newLine();
		out.newLine();
		out.write("    #WORST PING IN STATS");
		out.newLine();
		out.write("    worst: \"&cWorst ping&8:&7 %ping%ms\"");
		out.newLine();
		out.newLine();
		out.write("    #AVERAGE PING IN STATS");
		out.newLine();
		out.write("    average: \"&eAverage ping&8:&7 %ping%ms\"");
		out.newLine();
		out.newLine();
		out.write("    #WANT THE BARS ENABLED");
		out.newLine();
		// Written unquoted so YAML parses it as a boolean for Config.getBoolean.
		out.write("    bars: true");
		out.newLine();
		out.newLine();
		out.write("    #COLOR OF THE BARS");
		out.newLine();
		// CMD_Ping prepends this to its dash rule, so the value only sets the style of the bars.
		out.write("    barcolor: \"&8&m\"");
		out.newLine();
		out.newLine();
		out.write("#!!!DO NOT CHANGE!!!#");
		out.newLine();
		// Sits at top level outside messages, so its path is config-version.
		out.write("config-version: 1");
		// Closing flushes the buffer; without it, buffered lines might never reach the file.
		out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

}
