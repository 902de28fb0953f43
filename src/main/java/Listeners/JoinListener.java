/*
 * Handles player joins: a first-time player gets zeroed kill and death stats and a stats record,
 * then each join with Config.Bungee Join on rebuilds four spawn locations from SpawnLocData and
 * teleports the player to one drawn at random. The default join message is suppressed in every
 * branch; a configured broadcast may replace it, and scoreboards are refreshed through
 * StatsScoreboardListener.
 */
package Listeners;

import Datas.SpawnLocData;

import Main.Main_2;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	private Main_2 pl;

	public JoinListener(Main_2 main) {
		this.pl = main;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		String world = pl.getConfig().getString("Config.Enabled World");
		Player p = e.getPlayer();
		// hasPlayedBefore is false only on a player's first join to this server, so the stats are
		// set up once per player.
		if (!p.hasPlayedBefore()) {
			// Kills and deaths are set to 0 before createPlayer registers the UUID and name.
			StatsListener.setDeaths(p.getUniqueId(), 0);
			StatsListener.setKills(p.getUniqueId(), 0);
			StatsListener.createPlayer(p.getUniqueId(), p.getName());
			e.setJoinMessage(null);
			// With Bungee Join on, a new player is teleported here and again in the block below,
			// each with its own random draw, so the later spawn is the one kept.
			if (pl.getConfig().getBoolean("Config.Bungee Join")) {
				String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
				double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
				double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
				double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
				float yaw1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
				float pitch1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
				// Bukkit.getWorld gives null for a world name that is not loaded, and the Location
				// then holds no world.
				Location Spawn1 = new Location(Bukkit.getWorld(w1), x1, y1, z1, yaw1, pitch1);

				String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
				double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
				double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
				double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
				float yaw2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
				float pitch2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
				Location Spawn2 = new Location(Bukkit.getWorld(w2), x2, y2, z2, yaw2, pitch2);

				String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
				double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
				double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
				double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
				float yaw3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
				float pitch3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
				Location Spawn3 = new Location(Bukkit.getWorld(w3), x3, y3, z3, yaw3, pitch3);

				String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
				double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
				double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
				double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
				float yaw4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
				float pitch4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
				Location Spawn4 = new Location(Bukkit.getWorld(w4), x4, y4, z4, yaw4, pitch4);

				Random r = new Random();
				// 0 to 3, one for each of the four saved spawns; an unset spawn is not drawn.
				int zufall = SpawnLocData.randomSpawn(r);
				// The switch has no default, so a draw outside 0 to 3 leaves the player where they
				// joined.
				switch (zufall) {
				case 0:
					p.teleport(Spawn1);
					break;
				case 1:
					p.teleport(Spawn2);
					break;
				case 2:
					p.teleport(Spawn3);
					break;
				case 3:
					p.teleport(Spawn4);
					break;
				}
			}
		}
		// This block runs for every join, new or returning, and repeats the four-spawn lookup
		// above key for key.
		if (pl.getConfig().getBoolean("Config.Bungee Join")) {
			String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
			double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
			double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
			double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
			float yaw1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
			float pitch1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
			Location Spawn1 = new Location(Bukkit.getWorld(w1), x1, y1, z1, yaw1, pitch1);

			String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
			double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
			double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
			double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
			float yaw2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
			float pitch2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
			Location Spawn2 = new Location(Bukkit.getWorld(w2), x2, y2, z2, yaw2, pitch2);

			String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
			double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
			double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
			double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
			float yaw3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
			float pitch3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
			Location Spawn3 = new Location(Bukkit.getWorld(w3), x3, y3, z3, yaw3, pitch3);

			String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
			double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
			double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
			double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
			float yaw4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
			float pitch4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
			Location Spawn4 = new Location(Bukkit.getWorld(w4), x4, y4, z4, yaw4, pitch4);

			Random r = new Random();
			// Same draw as above: SkyPvP.Spawn_1 to Spawn_4 map to results 0 to 3.
			int zufall = SpawnLocData.randomSpawn(r);
			switch (zufall) {
			case 0:
				p.teleport(Spawn1);
				break;
			case 1:
				p.teleport(Spawn2);
				break;
			case 2:
				p.teleport(Spawn3);
				break;
			case 3:
				p.teleport(Spawn4);
				break;
			}
			if (pl.getConfig().getBoolean("Join and Quit.Messages.Join.Enabled")) {
				// [P] is replaced before the colour codes, so "&e[P] joined" becomes "§e" followed
				// by the player's name and " joined".
				String JoinMessage = pl.getConfig().getString("Join and Quit.Messages.Join.Message")
						.replace("[P]", p.getName()).replace("&", "§");
				// The built-in message is cleared and the text is sent with broadcastMessage
				// instead, to every online player.
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(JoinMessage);
				// Every online player is refreshed, not just those in the enabled world, and only
				// when the join message is enabled; with it off no scoreboard is updated here.
				if (pl.getConfig().getBoolean("Scoreboard.Enabled")) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						StatsScoreboardListener.updateScoreboard(all);
					}
				}
			} else {
				e.setJoinMessage(null);
			}
		} else {
			// Without Bungee Join there is no teleport and no join message.
			e.setJoinMessage(null);
			if (pl.getConfig().getBoolean("Scoreboard.Enabled")) {
				// Only players in the enabled world are refreshed here, which covers the joining
				// player only if they are in that world.
				for (Player all : Bukkit.getWorld(world).getPlayers()) {
					StatsScoreboardListener.updateScoreboard(all);
				}
			}
		}
	}
}
