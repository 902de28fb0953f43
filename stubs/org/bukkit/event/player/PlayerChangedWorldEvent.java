// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent extends PlayerEvent {
	/**
	 * The old world is ignored here, unlike Bukkit, which returns it from getFrom.
	 */
	public PlayerChangedWorldEvent(Player player, World from) {
		super(player);
	}
}
