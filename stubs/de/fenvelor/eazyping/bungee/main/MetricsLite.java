/*
 * Stand-in for the metrics client MetricsLite, whose service can't be reached from here: it
 * sends nothing.
 */
package de.fenvelor.eazyping.bungee.main;

import net.md_5.bungee.api.plugin.Plugin;

public class MetricsLite {

	public MetricsLite(Plugin plugin) {
	}
}
