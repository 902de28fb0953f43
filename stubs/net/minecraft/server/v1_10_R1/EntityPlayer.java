// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package net.minecraft.server.v1_10_R1;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	/**
	 * Minecraft's takes a server, world and profile, not a CraftPlayer.
	 */
	public EntityPlayer(CraftPlayer player) {
		playerConnection = new PlayerConnection(player);
	}
}
