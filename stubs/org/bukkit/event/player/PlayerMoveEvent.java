// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	/**
	 * From and to are ignored here, unlike Bukkit, which returns both.
	 */
	public PlayerMoveEvent(Player player, Location from, Location to) {
		super(player);
	}
}
