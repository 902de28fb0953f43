// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The server's console: what it is sent is printed and kept. */
public class ConsoleCommandSender implements CommandSender {
	public final List<String> received = new ArrayList<>();

	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[Console] " + message);
	}
}
