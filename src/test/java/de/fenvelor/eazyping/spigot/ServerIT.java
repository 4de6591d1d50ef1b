/*
 * Runs the Spigot build under the Bukkit host and checks its whole output. The plug-in only sends
 * joining players a notice that it is made for BungeeCord, and it prints banners on start and on
 * stop.
 */
package de.fenvelor.eazyping.spigot;

import static org.junit.Assert.assertEquals;

import de.fenvelor.eazyping.Host;

import org.junit.Test;

public class ServerIT {

	static final String NOTICE = "§8§l> §c§lEazyPing §8| §4This Plugin is currently only for §fBungeecord§4. A Spigot version is comming soon.\n";

	@Test
	public void noticeOnJoinAndOnReloadThenBannerOnStop() throws Exception {
		String out = Host.run(Host.folder(), "org.bukkit.Bukkit", "join Alice", "join Bob", "reload", "stop");
		String started = "§a[EAZYPING] --------------------------- [EAZYPING]\n§aEAZYPING WAS SUCCESFULLY STARTED!\n§aAuthor: PluginMaker\n"
				+ "§aMode: Spigot\n§aVersion:1.0\n§a[EAZYPING] --------------------------- [EAZYPING]\n";
		// The stop banner is the start banner with green §a turned into red §c and STARTED into
		// STOPPED.
		String stopped = started.replace("§a", "§c").replace("STARTED", "STOPPED");
		// The first start sends no notice because nobody is online yet. After "reload" both
		// players get the notice again without joining again.
		assertEquals(started + "Alice < " + NOTICE + "Bob < " + NOTICE + stopped + started + "Alice < " + NOTICE + "Bob < " + NOTICE + stopped, out);
	}
}
