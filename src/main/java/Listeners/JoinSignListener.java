package Listeners;

import Datas.SpawnLocData;

import Main.Main_2;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class JoinSignListener implements Listener {

	private Main_2 pl;

	public JoinSignListener(Main_2 main){
		pl = main;
	}

	/**
	 * This Method will change the Sign Lines if you place it right.
	 * The text for the Signs comes from the config.
	 */
	@EventHandler
	public void onSignChange(SignChangeEvent e){
		// The configured lines are read with & turned into §, so they match the text the server
		// stores and the exact comparisons in onSignClick can succeed.
		String JoinSignLine1 = pl.getConfig().getString("Signs.Join Sign.Line 1").replace("&", "§");
		String JoinSignLine2 = pl.getConfig().getString("Signs.Join Sign.Line 2").replace("&", "§");
		String QuitSignLine2 = pl.getConfig().getString("Signs.Quit Sign.Line 2").replace("&", "§");
		// "join" or "leave" on line 1 is replaced only when line 0 is "[skypvp]".
		if(e.getLine(0).equalsIgnoreCase("[skypvp]")){
			e.setLine(0, JoinSignLine1);
			if(e.getLine(1).equalsIgnoreCase("join")){
				e.setLine(1, JoinSignLine2);
			}
			// Runs after the join check, so if the configured join text itself equals "leave", the
			// line is replaced again with the quit text.
			if(e.getLine(1).equalsIgnoreCase("leave")){
				e.setLine(1, QuitSignLine2);
			}
		}


	}

	/******************************************************************************************************
	 * Right clicking a quit Sign runs "skypvp leave" for the Player.
	 * 
	 * Right clicking a join Sign teleports the Player to one of the four configured Spawns at random,
	 * updates the Scoreboard if it is enabled and, 5 ticks later, sends the join message to every
	 * Player in the Player's world if it is enabled in the Config file.
	 */
	@EventHandler
	public void onSignClick(PlayerInteractEvent e){
		// These must be built the same way as in onSignChange; otherwise placed signs no longer
		// compare equal with equals().
		String JoinSignLine1 = pl.getConfig().getString("Signs.Join Sign.Line 1").replace("&", "§");
		String JoinSignLine2 = pl.getConfig().getString("Signs.Join Sign.Line 2").replace("&", "§");
		String QuitSignLine2 = pl.getConfig().getString("Signs.Quit Sign.Line 2").replace("&", "§");
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getClickedBlock().getState() instanceof Sign){
				Sign s = (Sign) e.getClickedBlock().getState();
				// A quit sign is identified by the join sign's first line plus the quit sign's
				// second line, so both sign kinds share line 1 of the config.
				if(s.getLine(0).equals(JoinSignLine1)){
					if(s.getLine(1).equals(QuitSignLine2)){
						p.performCommand("skypvp leave");
					}
				}
				if(s.getLine(0).equals(JoinSignLine1)){
					if(s.getLine(1).equals(JoinSignLine2)){
						// Spawn 1 creation for teleporting
						String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
						double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
						double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
						double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
						float yaw1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
						float pitch1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
						// Bukkit.getWorld gives no world for a name it does not know, so an unset
						// or misspelled spawn world yields a Location without a world.
						Location Spawn1 = new Location(Bukkit.getWorld(w1), x1, y1, z1, yaw1, pitch1);

						// Spawn 2 creation for teleporting
						String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
						double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
						double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
						double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
						float yaw2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
						float pitch2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
						Location Spawn2 = new Location(Bukkit.getWorld(w2), x2, y2, z2, yaw2, pitch2);

						// Spawn 3 creation for teleporting
						String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
						double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
						double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
						double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
						float yaw3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
						float pitch3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
						Location Spawn3 = new Location(Bukkit.getWorld(w3), x3, y3, z3, yaw3, pitch3);

						// Spawn 4 creation for teleporting
						String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
						double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
						double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
						double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
						float yaw4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
						float pitch4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
						Location Spawn4 = new Location(Bukkit.getWorld(w4), x4, y4, z4, yaw4, pitch4);

						// Random Spawn Teleporting
						Random r = new Random();
						// randomSpawn gives 0 to 3, one value per case below, so the default branch
						// is never taken while there are four spawns.
						int zufall = SpawnLocData.randomSpawn(r);
						switch(zufall){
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
						default:
							break;
						}

						// Scoreboard is updated right after the teleport, before the delayed
						// message.
						if(pl.getConfig().getBoolean("Scoreboard.Enabled")){
							StatsScoreboardListener.updateScoreboard(p);	
						}

						// 5 ticks is a quarter second at 20 ticks per second; the message then
						// goes to players in whatever world the player is in at that moment, not
						// at click time.
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
							@Override
							@EventHandler
							public void run(){
								if(pl.getConfig().getBoolean("Join and Quit.Messages.Join.Enabled")){
									for(Player all : p.getLocation().getWorld().getPlayers()){
										// [P] is replaced before & so a player name is inserted as
										// it stands.
										String JoinMessage = pl.getConfig().getString("Join and Quit.Messages.Join.Message").replace("[P]", p.getName()).replace("&", "§");
										all.sendMessage(JoinMessage);
									}
								}
							}
						}, 5l);
					}
				}
			}
		}
	}
}
