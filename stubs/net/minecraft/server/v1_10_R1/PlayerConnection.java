// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package net.minecraft.server.v1_10_R1;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;

/** The connection to one player's client: packets out are shown to the player, packets in are acted on. */
public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	/**
	 * Shows chat and titles as text instead of sending them; other packets are dropped.
	 */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			player.show((chat.type == 2 ? "[ActionBar] " : "") + chat.component.text);
		} else if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.action != PacketPlayOutTitle.EnumTitleAction.TIMES) player.show("[" + title.action + "] " + title.component.text);
			else player.show("[TIMES] " + title.fadeIn + " " + title.stay + " " + title.fadeOut);
		}
	}

	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) player.respawn();
	}
}
