/*
 * Declares an empty class with no members in the Spigot command package.
 */
package de.fenvelor.eazyping.spigot.cmd;

public class CMD_Ping {
	
}
