// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server: its worlds, entities and players, the plug-in it loads, its commands and its ticks. */
public class Server {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> played = new HashSet<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final File folder;
	private JavaPlugin plugin;

	/** A server in this folder with these worlds, the first being where players join. */
	public Server(File folder, String... worldNames) {
		this.folder = folder;
		for (String name : worldNames) {
			worlds.put(name, new World(this, name));
		}
		Bukkit.setServer(this);
	}

	/** Loads the plug-in that plugin.yml on the class path names, with its commands, and enables it. */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		for (String name : description.getCommands()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		plugin.onEnable();
		return plugin;
	}

	public void shutdown() {
		plugin.onDisable();
	}

	/** Stand-in: one tick, a twentieth of a second, runs the tasks that are due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	/** Stand-in: calls the event's handlers and hands it back. */
	public <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}

	public CraftPlayer join(String name, boolean op) {
		CraftPlayer p = new CraftPlayer(name, !played.add(name));
		p.setOp(op);
		p.teleport(getWorlds().get(0).getSpawnLocation());
		entities.add(p);
		PlayerJoinEvent e = call(new PlayerJoinEvent(p, "§e" + name + " joined the game"));
		if (e.getJoinMessage() != null) broadcastMessage(e.getJoinMessage());
		return p;
	}

	public void quit(Player p) {
		PlayerQuitEvent e = call(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game"));
		entities.remove(p);
		if (e.getQuitMessage() != null) broadcastMessage(e.getQuitMessage());
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	public List<Player> getOnlinePlayers() {
		List<Player> list = new ArrayList<>();
		for (World w : worlds.values()) {
			list.addAll(w.getPlayers());
		}
		return list;
	}

	/**
	 * This stub only finds a case-insensitive exact match, whereas Bukkit's getPlayer also falls
	 * back to an online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		for (Player p : getOnlinePlayers()) {
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	/** The player of this name, online or not, with the UUID that offline mode gives it. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayer(name);
		return online != null ? online : new OfflinePlayer() {
			public String getName() {
				return name;
			}

			public UUID getUniqueId() {
				return CraftPlayer.offlineId(name);
			}
		};
	}

	/**
	 * This stub always returns 20, whereas Bukkit returns the player limit the server is
	 * configured with.
	 */
	public int getMaxPlayers() {
		return 20;
	}

	public String getVersion() {
		return "stand-in (MC: 1.10.2)";
	}

	/**
	 * This stub sends to every online player, whereas Bukkit sends only to those holding the
	 * bukkit.broadcast.user permission.
	 */
	public int broadcastMessage(String message) {
		List<Player> players = getOnlinePlayers();
		for (Player p : players) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/**
	 * This stub ignores the owner and always uses the CHEST type, whereas Bukkit keeps the owner
	 * as the inventory's holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title, InventoryType.CHEST);
	}

	public Inventory createInventory(InventoryHolder owner, InventoryType type) {
		return new Inventory(type.getDefaultSize(), type.getDefaultTitle(), type);
	}
}
