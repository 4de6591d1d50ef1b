/*
 * Runs the BungeeCord host on a fresh plugins folder, feeds it console lines through Host.run, and
 * checks what it prints as "NAME < message". Each test gets its own folder except
 * statsOfPlayersOnline, which runs twice on one folder to see an edited config.yml take effect.
 * Expected strings use § codes because Config turns the & codes of config.yml into them.
 */
package de.fenvelor.eazyping.bungee;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import de.fenvelor.eazyping.Host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class ProxyIT {

	static final String PROXY = "net.md_5.bungee.BungeeCord";
	/**
	 * The configured prefix "&8&l> &c&lEazyPing &8|" with & turned into §, followed by a space;
	 * most replies start with it.
	 */
	static final String PREFIX = "§8§l> §c§lEazyPing §8| ";

	@Test
	public void startWritesConfigAndStopPrintsBanners() throws Exception {
		File folder = Host.folder();
		// Only "end" is sent, so nobody joins and the output holds just the start and stop
		// banners.
		String out = Host.run(folder, PROXY, "end");
		assertThat(out, containsString("CONSOLE < §aEAZYPING WAS SUCCESFULLY STARTED!"));
		// indexOf gives -1 for a missing text, so this fails both when the stop banner is missing
		// and when it comes before the start banner.
		assertTrue(out.indexOf("§cEAZYPING WAS SUCCESFULLY STOPPED!") > out.indexOf("§aEAZYPING WAS SUCCESFULLY STARTED!"));
		// The first start writes config.yml, and the prefix there keeps its & codes.
		assertThat(new String(Files.readAllBytes(folder.toPath().resolve("plugins/EazyPing/config.yml")), "UTF-8"), containsString("  prefix: \"&8&l> &c&lEazyPing &8|\""));
	}

	@Test
	public void ownPingByThreshold() throws Exception {
		// 69ms is shown green (§a) and 70ms yellow (§e), so 70 is where yellow begins. Bob's 100ms
		// in the next test is still yellow while 120ms here is red (§c), so red begins somewhere
		// from 101 to 120.
		String out = Host.run(Host.folder(), PROXY, "join Good 69", "join Medium 70", "join Bad 120",
				"Good /ping", "Medium /ping", "Bad /ping");
		assertThat(out, containsString("Good < " + PREFIX + "§7Your ping is §a69ms§7!"));
		assertThat(out, containsString("Medium < " + PREFIX + "§7Your ping is §e70ms§7!"));
		assertThat(out, containsString("Bad < " + PREFIX + "§7Your ping is §c120ms§7!"));
	}

	@Test
	public void pingOfAnotherPlayer() throws Exception {
		// Only Alice holds eazyping.others. Naming herself gives the "Your ping" form rather than
		// "The ping of Alice".
		String out = Host.run(Host.folder(), PROXY, "join Alice 40 eazyping.others", "join Bob 100", "join Carol 150",
				"Alice /ping Bob", "Alice /ping Carol", "Alice /ping Alice");
		assertThat(out, containsString("Alice < " + PREFIX + "§7The ping of Bob is §e100ms§7!"));
		assertThat(out, containsString("Alice < " + PREFIX + "§7The ping of Carol is §c150ms§7!"));
		assertThat(out, containsString("Alice < " + PREFIX + "§7Your ping is §a40ms§7!"));
	}

	@Test
	public void statsOfPlayersOnline() throws Exception {
		File folder = Host.folder();
		// The first stats call sees only Alice and uses the singular "There is ... player". After
		// Bob joins it gives best 40, worst 100 and average (40 + 100) / 2 = 70.0.
		String out = Host.run(folder, PROXY, "join Alice 40 eazyping.stats", "Alice /ping stats", "join Bob 100", "Alice /ping stats");
		// With bars: true, the block opens with a dash line and a blank line, and its lines carry
		// no prefix.
		assertThat(out, containsString("Alice < §8§m-------------------------------\nAlice < \nAlice < §7There is §11 §7player online.\n"
				+ "Alice < §aBest ping§8:§7 40ms\nAlice < §cWorst ping§8:§7 40ms\nAlice < §eAverage ping§8:§7 40.0ms\n"));
		assertThat(out, containsString("Alice < §7There are §12 §7players online.\n"
				+ "Alice < §aBest ping§8:§7 40ms\nAlice < §cWorst ping§8:§7 100ms\nAlice < §eAverage ping§8:§7 70.0ms\nAlice < \n"));

		Path config = folder.toPath().resolve("plugins/EazyPing/config.yml");
		// The edited config.yml is kept by the next run on this folder. With bars off, each stats
		// line carries PREFIX and no dash line appears.
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("bars: true", "bars: false").getBytes("UTF-8"));
		out = Host.run(folder, PROXY, "join Alice 40 eazyping.stats", "Alice /ping stats");
		assertThat(out, containsString("Alice < " + PREFIX + "§7There is §11 §7player online.\nAlice < " + PREFIX + "§aBest ping§8:§7 40ms\n"));
		assertThat(out, not(containsString("-----------\n")));
	}

	@Test
	public void statsAllKeepsEveryCall() throws Exception {
		String out = Host.run(Host.folder(), PROXY, "join Alice 40 eazyping.stats.all", "Alice /ping stats all",
				"join Bob 100", "Alice /ping stats all");
		// The all-time header shows the day the stats began, which is today because this run
		// starts them.
		String since = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
		// The average counts every call, not the players now online. The first call records
		// Alice's 40 and the second records 40 and 100, so (40 + 40 + 100) / 3 = 60.0, while the
		// player count is still the current 2.
		assertThat(out, containsString("Alice < §7Alltime stats §8(§6" + since + " §8- §6now§8)\nAlice < \nAlice < §7There are §12 §7players online.\n"
				+ "Alice < §aBest ping§8:§7 40ms\nAlice < §cWorst ping§8:§7 100ms\nAlice < §eAverage ping§8:§7 60.0ms\n"));
	}

	@Test
	public void errorReplies() throws Exception {
		// The replies come from four cases: an unknown player name, three arguments, "stats" with
		// a wrong second word, and Bob lacking both eazyping.others and eazyping.stats.all. The
		// bare "ping" line is typed at the console.
		String out = Host.run(Host.folder(), PROXY, "join Alice 40 eazyping.others eazyping.stats", "join Bob 40", "join Carol 40 eazyping.stats.all",
				"Alice /ping Nobody", "Alice /ping a b c", "Carol /ping stats x", "Bob /ping Alice", "Bob /ping stats all", "ping");
		assertThat(out, containsString("Alice < " + PREFIX + "§cThe player Nobody was not found.\n"));
		assertThat(out, containsString("Alice < " + PREFIX + "§cUse: /ping <player / stats / stats all>\n"));
		assertThat(out, containsString("Carol < " + PREFIX + "§cUse: /ping <player / stats / stats all>\n"));
		// Bob's two refusals, for "/ping Alice" and "/ping stats all", come out one right after
		// the other.
		assertThat(out, containsString("Bob < " + PREFIX + "§cYou do not have the required permissions.\nBob < " + PREFIX + "§cYou do not have the required permissions.\n"));
		assertThat(out, containsString("CONSOLE < " + PREFIX + "§cPlease execute this command as a player.\n"));
	}
}
