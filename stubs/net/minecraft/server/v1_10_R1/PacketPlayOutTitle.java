// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction {
		/**
		 * Minecraft 1.10 also has CLEAR and RESET.
		 */
		TITLE, SUBTITLE, TIMES
	}

	final EnumTitleAction action;
	final IChatBaseComponent component;
	final int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
		this(action, component, -1, -1, -1);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.component = component;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}
}
