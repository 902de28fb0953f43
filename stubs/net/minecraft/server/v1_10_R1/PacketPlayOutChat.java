// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent component;
	final byte type;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
