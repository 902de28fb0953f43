// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Starts the server in the current folder: {@code [--worlds world,lobby] [op:]Name ...}. Each line read is
 * {@code <player> <command or chat>}, typed as that player; {@code stop}, or the end of the input, stops it.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		String[] worlds = {"world", "lobby"};
		List<String> players = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--worlds")) worlds = args[++i].split(",");
			else players.add(args[i]);
		}
		Server server = new Server(new File("."), worlds);
		server.loadPlugin();
		for (String name : players) {
			server.join(name.replaceFirst("^op:", ""), name.startsWith("op:"));
		}
		System.out.println("Worlds " + Arrays.toString(worlds) + "; type <player> <command>, or stop");
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			for (String line; (line = lines.poll()) != null;) {
				String[] words = line.trim().split(" ", 2);
				if (words[0].equals("stop")) {
					server.shutdown();
					return;
				}
				Player p = server.getPlayer(words[0]);
				if (p == null || words.length < 2) System.out.println("No player " + words[0] + " online, or nothing typed");
				else p.chat(words[1]);
			}
			server.tick(1);
			Thread.sleep(50);
		}
	}
}
