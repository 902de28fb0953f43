// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	/**
	 * World and state are ignored here, unlike Bukkit, which returns both.
	 */
	public WeatherChangeEvent(World world, boolean to) {
	}
}
