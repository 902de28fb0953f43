package Main;

import java.io.File;
import java.nio.file.Path;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server in a fresh folder, with worlds "world" and "lobby", and this plug-in loaded from plugin.yml. */
public abstract class PluginServer {
	/**
	 * JUnit gives each test a new folder, so files written by one test never reach the next.
	 */
	@TempDir
	protected Path folder;
	protected Server server;
	protected Main_2 plugin;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder.toFile(), "world", "lobby");
		plugin = (Main_2) server.loadPlugin();
	}

	@AfterEach
	void stop() {
		server.shutdown();
	}

	/** Saves the config, as edited, to config.yml and starts the server again from the same folder. */
	protected void restart() throws Exception {
		// config() changes only the loaded config, and the restarted plug-in starts from
		// config.yml, so the edits are saved first.
		plugin.getConfig().save(new File(plugin.getDataFolder(), "config.yml"));
		server.shutdown();
		start();
	}

	protected void config(String path, Object value) {
		plugin.getConfig().set(path, value);
	}

	protected CraftPlayer join(String name) {
		return server.join(name, false);
	}

	protected CraftPlayer op(String name) {
		return server.join(name, true);
	}

	/** Sets spawn N at x = N * 10, y = 70 in "world" through /skypvp setspawn, by a passing operator. */
	protected void setSpawns() {
		CraftPlayer admin = op("SpawnAdmin");
		for (int n = 1; n <= 4; n++) {
			admin.teleport(new Location(server.getWorld("world"), n * 10, 70, 0));
			admin.performCommand("skypvp setspawn " + n);
		}
		// The operator leaves again, so it is not among the online players the test works with.
		server.quit(admin);
	}

	/** Whether a spawn set by setSpawns is where the player stands. */
	protected static boolean atSpawn(Player p) {
		Location l = p.getLocation();
		// Spawns lie at x 10, 20, 30 and 40: x 25 fails the modulo check and x 50 fails the range.
		return l.getWorld().getName().equals("world") && l.getY() == 70 && l.getX() % 10 == 0 && l.getX() >= 10 && l.getX() <= 40;
	}

	/** Whether a line the player received contains this text. */
	protected static boolean got(Player p, String text) {
		return p.received.stream().anyMatch(line -> line.contains(text));
	}
}
