/*
 * Handles the /skypvp subcommands for players: a help listing, a config reload and version info
 * for admins, and, only inside the configured world, spawn-point setup, random-spawn teleports,
 * join and leave, stats lookup, the kit menu, entity clearing, shop villager spawning and a
 * default kit. onCommand reads every message text from the plugin config on each call, turning &
 * into § colour markers. It then tests the argument count and first argument against each
 * subcommand in turn, with no early return. Spawn points live in SpawnLocData's file: setspawn
 * writes slots 1 to 4, while spawn and join read all four back and let SpawnLocData.randomSpawn
 * pick one. Delayed work runs through the Bukkit scheduler on the main thread, with the player
 * captured as a final local.
 */
package Commands;

import Datas.DefaultKitData;
import Datas.KitsData;
import Datas.KitsMenuData;
import Datas.SpawnLocData;
import Datas.StatsData;
import Datas.VillagerTradesData;

import Listeners.OpenKitsInv;
import Listeners.StatsListener;

import Main.Main_2;

import MySQL_Database.SQL_Stats;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SkyPvPCMD implements CommandExecutor {

	/**
	 * Plugin instance, used for every config read and as the owner of each scheduled task.
	 */
	private Main_2 pl;

	public SkyPvPCMD(Main_2 main) {
	pl=main;
	}
	
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage text, even for unknown
	 * subcommands. Message texts are read before any branch runs, so a change to the config file
	 * shows up on the next command without a restart.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
	
	String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§");
	final String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");
	String notInWorld = pl.getConfig().getString("Command Messages.Not In World").replace("&", "§");
	final String KitsAreDisabled = pl.getConfig().getString("Kits.Disabled Message").replace("&", "§");
	final String SpawnTeleport = pl.getConfig().getString("Teleportation.Teleport").replace("&", "§");
	final String SpawnTeleported = pl.getConfig().getString("Teleportation.Teleported").replace("&", "§");
	final String SpawnTeleportCacled = pl.getConfig().getString("Teleportation.Teleport Cancled").replace("&", "§");
	final String SpawnSet = pl.getConfig().getString("Command Messages.Spawn Set").replace("&", "§");
	final String Vremoved = pl.getConfig().getString("Command Messages.Villager Removed").replace("&", "§");
	final String VnotRemoved = pl.getConfig().getString("Command Messages.Villager Removed Error").replace("&", "§");
	final String Reloaded = pl.getConfig().getString("Command Messages.Configs Reloaded").replace("&", "§");
	final String world = pl.getConfig().getString("Config.Enabled World");
	final int Time = pl.getConfig().getInt("Teleportation.To Spawn Time");
	// Senders that are not players, such as the console, get only the no-player text, sent to the
	// console.
	if(sender instanceof Player) {
	final Player p = (Player) sender;
	// Holders of SkyPvP.Admin see the admin commands as well as the player ones; everyone else
	// sees only the player part.
	if(args.length == 0) {
	if(p.hasPermission("SkyPvP.Admin")) {
		p.sendMessage("§8[§3SkyPvP§8] §eCommands");
		p.sendMessage("     §cFor Admins:");
		p.sendMessage("     §3/skypvp setspawn [1,2,3,4]");
		p.sendMessage("     §3/skypvp spawnvillager [weapons, bows, ironarmor, diamondarmor, food, potions, extras]");
        p.sendMessage("     §3/skypvp removevillager");
        p.sendMessage("     §3/skypvp clearlag");
        p.sendMessage("     §3/skypvp reload");
        p.sendMessage("     §3/skypvp version");
		p.sendMessage(" ");
		p.sendMessage("     §cFor Players:");
		p.sendMessage("     §3/skypvp spawn");
		p.sendMessage("     §3/skypvp join");
		p.sendMessage("     §3/skypvp leave");
		p.sendMessage("     §3/skypvp stats <Player>");
		p.sendMessage("     §3/skypvp kits");
		p.sendMessage("     §3/skypvp defaultkit");
		p.sendMessage("  ");
		p.sendMessage("  §3»§e» §3§lSky§r§3PvP §bby ExampleDev §e«§3«");
	} else {
		p.sendMessage("§8[§3SkyPvP§8] §eCommands");
		p.sendMessage("     §cFor Players:");
		p.sendMessage("     §3/skypvp spawn");
		p.sendMessage("     §3/skypvp join");
		p.sendMessage("     §3/skypvp leave");
		p.sendMessage("     §3/skypvp stats <Player>");
		p.sendMessage("     §3/skypvp kits");
		p.sendMessage("     §3/skypvp defaultkit");
	}
	}
	// Reloads the main config and each data holder's file. Reloaded was read before reloadConfig
	// ran, so the confirmation uses the text from before the reload.
	if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
	    if(p.hasPermission("SkyPvP.Admin")) {
            pl.reloadConfig();
            DefaultKitData.reload();
            KitsData.reload();
            KitsMenuData.reload();
            StatsData.reload();
            SpawnLocData.reload();
            VillagerTradesData.reload();
            p.sendMessage(Reloaded);
        } else {
	        p.sendMessage(noPerm);
        }
	}

	// The info appears 25 ticks later, about 1.25 seconds at 20 ticks per second, after the wait
	// notice. getAuthors returns a list, so it prints in list form with brackets.
	if(args.length == 1 && args[0].equalsIgnoreCase("version")) {
	    if(p.hasPermission("SkyPvP.Admin")) {
            p.sendMessage("§7§oWait a Moment...");
            Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

                public void run() {

                p.sendMessage("");
                p.sendMessage("§7Plugin Version: §9" + pl.getDescription().getVersion());
                p.sendMessage("§7Plugin Author: §9" + pl.getDescription().getAuthors());
                // A fixed text, while the next line asks the running server for its real version.
                p.sendMessage("§7Plugin Bukkit/Spigot Version: §9" + "git-Spigot-5391d73-0ebb9c7 (MC: 1.10.2)");
                p.sendMessage("§7Server Bukkit/Spigot Version: §9" + Bukkit.getVersion());
                }
            }, 25);
        } else {
	        p.sendMessage(noPerm);
        }
	}
	// The world name is compared without regard to case. Help, reload and version run before this
	// check, so outside the enabled world they still run and are then followed by the not-in-world
	// message.
	if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)) {
	if(args.length == 2) {
	// Each slot stores the world name, the exact coordinates, yaw and pitch under SkyPvP.Spawn_N,
	// plus an Exists flag, then saves the file at once. Only SkyPvP.SetSpawn is checked here, not
	// the admin permission. A slot other than 1 to 4 matches no branch and does nothing, with no
	// message.
	if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("1")) {
	    if(p.hasPermission("SkyPvP.SetSpawn")) {
	        SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Exists", true);
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.World", p.getWorld().getName());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.X", p.getLocation().getX());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Y", p.getLocation().getY());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Z", p.getLocation().getZ());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Yaw", p.getLocation().getYaw());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Pitch", p.getLocation().getPitch());
            SpawnLocData.saveFile();
            p.sendMessage(SpawnSet);
        } else {
	        p.sendMessage(noPerm);
        }
	} else if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("2")) {
        if(p.hasPermission("SkyPvP.SetSpawn")) {
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Exists", true);
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.World", p.getWorld().getName());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.X", p.getLocation().getX());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Y", p.getLocation().getY());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Z", p.getLocation().getZ());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Yaw", p.getLocation().getYaw());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Pitch", p.getLocation().getPitch());
            SpawnLocData.saveFile();
            p.sendMessage(SpawnSet);
        } else {
            p.sendMessage(noPerm);
        }
    } else if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("3")) {
        if(p.hasPermission("SkyPvP.SetSpawn")) {
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Exists", true);
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.World", p.getWorld().getName());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.X", p.getLocation().getX());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Y", p.getLocation().getY());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Z", p.getLocation().getZ());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Yaw", p.getLocation().getYaw());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Pitch", p.getLocation().getPitch());
            SpawnLocData.saveFile();
            p.sendMessage(SpawnSet);
        } else {
            p.sendMessage(noPerm);
        }
    } else if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("4")) {
        if(p.hasPermission("SkyPvP.SetSpawn")) {
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Exists", true);
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.World", p.getWorld().getName());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.X", p.getLocation().getX());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Y", p.getLocation().getY());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Z", p.getLocation().getZ());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Yaw", p.getLocation().getYaw());
            SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Pitch", p.getLocation().getPitch());
            SpawnLocData.saveFile();
            p.sendMessage(SpawnSet);
        } else {
            p.sendMessage(noPerm);
        }
    }
	}
	// All four locations are built even though only one is used. An unset slot reads back as a
	// null world name and coordinates 0, because the YAML getters return those defaults for
	// missing keys.
	if(args.length == 1 && args[0].equalsIgnoreCase("spawn")) {
        final String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
        double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
        double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
        double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
        float yaw1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
        float pitch1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
        final Location Spawn1 = new Location(Bukkit.getWorld(w1), x1,y1,z1,yaw1,pitch1);

        final String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
        double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
        double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
        double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
        float yaw2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
        float pitch2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
        final Location Spawn2 = new Location(Bukkit.getWorld(w2), x2,y2,z2,yaw2,pitch2);

        final String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
        double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
        double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
        double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
        float yaw3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
        float pitch3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
        final Location Spawn3 = new Location(Bukkit.getWorld(w3), x3,y3,z3,yaw3,pitch3);

        final String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
        double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
        double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
        double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
        float yaw4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
        float pitch4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
        final Location Spawn4 = new Location(Bukkit.getWorld(w4), x4,y4,z4,yaw4,pitch4);

        // The position is taken when the command is typed, so the delayed task can compare it with
        // the position after the countdown.
        final Location PlayerLoc = p.getLocation();

        p.sendMessage(SpawnTeleport);
        // The delay is given in seconds in the config and turned into ticks: a To Spawn Time of 3
        // gives 3 * 20 = 60 ticks.
        Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
            @EventHandler
            public void run() {

                // Teleport only if the player has not moved during the delay
                final Location PlayerLoc2 = p.getLocation();
                // Location.equals compares the world, the exact coordinates, yaw and pitch, so
                // even turning the head during the countdown cancels the teleport.
                if(PlayerLoc.equals(PlayerLoc2)) {
                    Random r = new Random();
                    // 0 to 3, one value per stored spawn, each set spawn with the same chance.
                    // Adding a fifth spawn needs both randomSpawn's bound and a new case changed.
                    int zufall = SpawnLocData.randomSpawn(r);
                    // A value outside 0 to 3 matches no case, so the player stays put and gets no
                    // message.
                    switch (zufall) {
                        case 0:
                            p.teleport(Spawn1);
                            p.sendMessage(SpawnTeleported);
                            break;
                        case 1:
                            p.teleport(Spawn2);
                            p.sendMessage(SpawnTeleported);
                            break;
                        case 2:
                            p.teleport(Spawn3);
                            p.sendMessage(SpawnTeleported);
                            break;
                        case 3:
                            p.teleport(Spawn4);
                            p.sendMessage(SpawnTeleported);
                            break;

                    }
                } else {
                    p.sendMessage(SpawnTeleportCacled);
                }

            }
        }, Time*20);

    }


	// Unlike spawn, join teleports at once, with no countdown and no movement check.
	if(args.length == 1 && args[0].equalsIgnoreCase("join")) {
        final String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
        double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
        double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
        double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
        float yaw1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
        float pitch1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
        final Location Spawn1 = new Location(Bukkit.getWorld(w1), x1,y1,z1,yaw1,pitch1);
        
        final String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
        double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
        double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
        double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
        float yaw2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
        float pitch2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
        final Location Spawn2 = new Location(Bukkit.getWorld(w2), x2,y2,z2,yaw2,pitch2);
        
        final String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
        double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
        double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
        double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
        float yaw3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
        float pitch3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
        final Location Spawn3 = new Location(Bukkit.getWorld(w3), x3,y3,z3,yaw3,pitch3);

        final String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
        double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
        double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
        double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
        float yaw4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
        float pitch4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
        final Location Spawn4 = new Location(Bukkit.getWorld(w4), x4,y4,z4,yaw4,pitch4);

        Random r = new Random();
        // Same random pick as spawn, so join and spawn share the same odds across the four slots.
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
        // The broadcast runs 5 ticks after the teleport. It reaches the players of the world the
        // player is in at that moment, which is the spawn's world rather than the one the command
        // was typed in.
        Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
           @EventHandler
           public void run() {
               // The enable flag and the message text are read when the task runs, not when the
               // command was typed. [P] is replaced with the joining player's name.
               if(pl.getConfig().getBoolean("Join and Quit.Messages.Join.Enabled")) {
               for(Player all : p.getLocation().getWorld().getPlayers()) {
                   String JoinMessage = pl.getConfig().getString("Join and Quit.Messages.Join.Message").replace("[P]", p.getName()).replace("&", "§");
                   all.sendMessage(JoinMessage);
               }
               }
           }
        }, 5);
	}
	// The configured command runs as if this player typed it, so it is subject to the player's own
	// permissions.
	if(args.length == 1 && args[0].equalsIgnoreCase("leave")) {
	   String perfCmd = pl.getConfig().getString("Config.Execute Command As Leave Command");
	   p.performCommand(perfCmd);
	   if(pl.getConfig().getBoolean("Join and Quit.Messages.Quit.Enabled")) {
           // The recipient list is taken after the leave command has run, so it uses whatever
           // world the player is in by then.
           for(Player all : p.getWorld().getPlayers()) {
           String QuitMsg = pl.getConfig().getString("Join and Quit.Messages.Quit.Message").replace("[P]", p.getName()).replace("&", "§");
           all.sendMessage(QuitMsg);
           }
       }


	}
	
	// Searches a box reaching 5 blocks from the player along each axis. Every villager found is
	// removed with a success message, and every other entity in range triggers an error message.
	// With nothing nearby, no message is sent at all.
	if(args.length == 1 && args[0].equalsIgnoreCase("removevillager")) {
      if(p.hasPermission("SkyPvP.Admin")) {
        for(Entity en : p.getNearbyEntities(5.0, 5.0, 5.0)) {
        if(en == null) {
        	p.sendMessage(VnotRemoved);
        }
          if(en instanceof Villager) {
        	 en.remove();
             p.sendMessage(Vremoved);  
          } else {
        	  p.sendMessage(VnotRemoved);
          }
        }
      } else {
        p.sendMessage(noPerm);
      }
	}
	
	// With one argument the stats shown are the sender's own, and [P] in the header and footer
	// becomes the sender's name.
	if(args.length == 1) {
	if(args[0].equalsIgnoreCase("stats")) {
		String header = pl.getConfig().getString("Command Messages.Stats Header").replace("[P]", p.getName()).replace("&", "§");
	    String KillsMsg = pl.getConfig().getString("Command Messages.Stats Kills").replace("&", "§");
	    String DeatsMsg = pl.getConfig().getString("Command Messages.Stats Deaths").replace("&", "§");
	    String KDMsg = pl.getConfig().getString("Command Messages.Stats K/D").replace("&", "§");
	    String footer = pl.getConfig().getString("Command Messages.Stats Footer").replace("[P]", p.getName()).replace("&", "§");
		// The Use MySQL flag picks the source: StatsListener is keyed by UUID, while SQL_Stats is
		// keyed by the UUID's string form.
		if(!pl.getConfig().getBoolean("Config.Use MySQL")) {
		int kills = StatsListener.getKills(p.getUniqueId());
	    int deaths = StatsListener.getDeaths(p.getUniqueId());
	    // Rounds the ratio to two decimals by scaling: 7 kills and 3 deaths give 2.3333, then
	    // 233.33, then 233 after rounding, then 2.33. With zero deaths the double division gives
	    // infinity or NaN instead of throwing, and the branch below does not print it.
	    double kd = (double) kills/deaths;
	    kd *= 100;
        kd = Math.round(kd);
        kd /= 100;
	    // With zero deaths the kill count itself stands in for the ratio, printed as a double, so
	    // 5 kills show as 5.0.
	    if(deaths==0) {
	    p.sendMessage(header);
	    p.sendMessage(KillsMsg + kills);
	    p.sendMessage(DeatsMsg + "§e" + 0);
	    p.sendMessage(KDMsg + (double)kills);
	    p.sendMessage(footer);
	    } else {
	    p.sendMessage(header);
	    p.sendMessage(KillsMsg + kills);
	    p.sendMessage(DeatsMsg + deaths);
	    p.sendMessage(KDMsg + kd);
	    p.sendMessage(footer);
	    }
		} else {
		int kills = SQL_Stats.getKills(p.getUniqueId().toString());
		int deaths = SQL_Stats.getDeaths(p.getUniqueId().toString());
		double kd = (double) kills/deaths;
        kd *= 100;
        kd = Math.round(kd);
        kd /= 100;
		if(deaths==0) {
	    p.sendMessage(header);
	    p.sendMessage(KillsMsg + kills);
	    p.sendMessage(DeatsMsg + "§e" + 0);
	    p.sendMessage(KDMsg + (double)kills);
	    p.sendMessage(footer);
	    } else {
	    p.sendMessage(header);
	    p.sendMessage(KillsMsg + kills);
	    p.sendMessage(DeatsMsg + deaths);
	    p.sendMessage(KDMsg + kd);
	    p.sendMessage(footer);
	    }
		}
	}
	} else if(args.length == 2 && args[0].equalsIgnoreCase("stats")) {
		if(!pl.getConfig().getBoolean("Config.Use MySQL")) {
		// Runs the same read, round and print steps as the one-argument form, but against the
		// target's UUID.
		OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);
		String header = pl.getConfig().getString("Command Messages.Stats Header").replace("[P]", t.getName()).replace("&", "§");
	    String KillsMsg = pl.getConfig().getString("Command Messages.Stats Kills").replace("&", "§");
	    String DeatsMsg = pl.getConfig().getString("Command Messages.Stats Deaths").replace("&", "§");
	    String KDMsg = pl.getConfig().getString("Command Messages.Stats K/D").replace("&", "§");
	    String footer = pl.getConfig().getString("Command Messages.Stats Footer").replace("[P]", t.getName()).replace("&", "§");
		int kills = StatsListener.getKills(t.getUniqueId());
	    int deaths = StatsListener.getDeaths(t.getUniqueId());
	    double kd = (double) kills/deaths;
        kd *= 100;
        kd = Math.round(kd);
        kd /= 100;
	    if(deaths==0) {
	    p.sendMessage(header);
	    p.sendMessage(KillsMsg + kills);
	    p.sendMessage(DeatsMsg + "§e" + 0);
	    p.sendMessage(KDMsg + (double)kills);
	    p.sendMessage(footer);
	    } else {
	    p.sendMessage(header);
	    p.sendMessage(KillsMsg + kills);
	    p.sendMessage(DeatsMsg + deaths);
	    p.sendMessage(KDMsg + kd);
	    p.sendMessage(footer);
	    }	
		} else {
			OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);
			String header = pl.getConfig().getString("Command Messages.Stats Header").replace("[P]", t.getName()).replace("&", "§");
		    String KillsMsg = pl.getConfig().getString("Command Messages.Stats Kills").replace("&", "§");
		    String DeatsMsg = pl.getConfig().getString("Command Messages.Stats Deaths").replace("&", "§");
		    String KDMsg = pl.getConfig().getString("Command Messages.Stats K/D").replace("&", "§");
		    String footer = pl.getConfig().getString("Command Messages.Stats Footer").replace("[P]", t.getName()).replace("&", "§");
			int kills = SQL_Stats.getKills(t.getUniqueId().toString());
		    int deaths = SQL_Stats.getDeaths(t.getUniqueId().toString());
		    double kd = (double) kills/deaths;
	        kd *= 100;
	        kd = Math.round(kd);
	        kd /= 100;
		    if(deaths==0) {
		    p.sendMessage(header);
		    p.sendMessage(KillsMsg + kills);
		    p.sendMessage(DeatsMsg + "§e" + 0);
		    p.sendMessage(KDMsg + (double)kills);
		    p.sendMessage(footer);
		    } else {
		    p.sendMessage(header);
		    p.sendMessage(KillsMsg + kills);
		    p.sendMessage(DeatsMsg + deaths);
		    p.sendMessage(KDMsg + kd);
		    p.sendMessage(footer);
		    }
		}
	}

  // The kit menu opens only while Kits.Enabled is true; otherwise the configured disabled text is
  // sent.
  if(args.length == 1 && args[0].equalsIgnoreCase("kits")) {
	  if(pl.getConfig().getBoolean("Kits.Enabled")) {
		  OpenKitsInv.openKits(p);
	  } else {
		  p.sendMessage(KitsAreDisabled);
	  }
  }
  
  // Clears dropped items and hostile mobs from the world named in Config.Enabled World, not from
  // the sender's world.
  if(args.length == 1 && args[0].equalsIgnoreCase("clearlag")) {
	  String clMsg = pl.getConfig().getString("ClearLag.Message").replace("&", "§");
	    if(p.hasPermission("SkyPvP.Admin")) {
	    	// The entity sweep sits inside the player loop, so it runs only when at least one
	    	// player is in that world, and each player there gets the message.
	    	for(Player all : Bukkit.getWorld(world).getPlayers()) {
	    		all.sendMessage(clMsg);
	    		for(Entity en : Bukkit.getWorld(world).getEntities()) {
	    			if(en instanceof Item) {
	    				en.remove();
	    			}
	    			if(en instanceof Monster) {
	    				en.remove();
	    			}
	    		}
	    	}
	    } else {
	    	p.sendMessage(noPerm);
	    }
  }
  
  // Shop kinds are matched without regard to case, so ironarmor and IronArmor both match. An
  // unknown kind matches none of the seven and sends nothing. Each kind takes its display name
  // from VillagerTradesData under Villagers.<Kind>.Name.
  if(args.length == 2 && args[0].equalsIgnoreCase("spawnvillager")) {
	  
	  if(args[1].equalsIgnoreCase("weapons")) {
		  if(p.hasPermission("SkyPvP.SpawnShop")) {
			String name = VillagerTradesData.cfg.getString("Villagers.Weapons.Name").replace("&", "§"); 
			Location loc = p.getLocation();
  		    Villager v = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
  		    v.setCustomName(name);
  		    v.setCustomNameVisible(true);
  		    // Applies slowness with the given duration in ticks and amplifier, marked ambient and
  		    // without particles. The villager is spawned at the admin's exact position.
  		    v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
		  } else {
			  p.sendMessage(noPerm);
		  }
	  }
	  
	  if(args[1].equalsIgnoreCase("bows")) {
		  if(p.hasPermission("SkyPvP.SpawnShop")) {
			String name = VillagerTradesData.cfg.getString("Villagers.Bows.Name").replace("&", "§"); 
 			Location loc = p.getLocation();
 		  	Villager v = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
 		 	v.setCustomName(name);
 		  	v.setCustomNameVisible(true);
			v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
	    	} else {
	    	  p.sendMessage(noPerm);
	    	}
	  }
	  
	  if(args[1].equalsIgnoreCase("IronArmor")) {
		  if(p.hasPermission("SkyPvP.SpawnShop")) {
			String name = VillagerTradesData.cfg.getString("Villagers.IronArmor.Name").replace("&", "§"); 
			Location loc = p.getLocation();
  		    Villager v = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
  		    v.setCustomName(name);
  		    v.setCustomNameVisible(true);
  		    v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
		  } else {
			  p.sendMessage(noPerm);
		  }
	  }
	  
	  if(args[1].equalsIgnoreCase("DiamondArmor")) {
		  if(p.hasPermission("SkyPvP.SpawnShop")) {
				String name = VillagerTradesData.cfg.getString("Villagers.DiamondArmor.Name").replace("&", "§"); 
				Location loc = p.getLocation();
	  		    Villager v = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
	  		    v.setCustomName(name);
	  		    v.setCustomNameVisible(true);
	  		    v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
			  } else {
				  p.sendMessage(noPerm);
			  }
    }
	  
	  if(args[1].equalsIgnoreCase("Food")) {
		  if(p.hasPermission("SkyPvP.SpawnShop")) {
				String name = VillagerTradesData.cfg.getString("Villagers.Food.Name").replace("&", "§"); 
				Location loc = p.getLocation();
	  		    Villager v = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
	  		    v.setCustomName(name);
	  		    v.setCustomNameVisible(true);
	  		    v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
			  } else {
				  p.sendMessage(noPerm);
			  }
    }
	  
	  if(args[1].equalsIgnoreCase("Potions")) {
		  if(p.hasPermission("SkyPvP.SpawnShop")) {
				String name = VillagerTradesData.cfg.getString("Villagers.Potions.Name").replace("&", "§"); 
				Location loc = p.getLocation();
	  		    Villager v = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
	  		    v.setCustomName(name);
	  		    v.setCustomNameVisible(true);
	  		    v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
			  } else {
				  p.sendMessage(noPerm);
			  }
    }
	  
	  if(args[1].equalsIgnoreCase("Extras")) {
		  if(p.hasPermission("SkyPvP.SpawnShop")) {
				String name = VillagerTradesData.cfg.getString("Villagers.Extras.Name").replace("&", "§"); 
				Location loc = p.getLocation();
	  		    Villager v = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
	  		    v.setCustomName(name);
	  		    v.setCustomNameVisible(true);
	  		    v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
			  } else {
				  p.sendMessage(noPerm);
			  }
    }
	  
  } 
  
  // No permission check is made, so any player in the enabled world can reset to the default kit.
  if(args.length == 1 && args[0].equalsIgnoreCase("defaultkit")) {
	  // The armor stacks are built from numeric IDs when the command is typed, while the hotbar
	  // entries are read from the config only when the delayed task runs.
	  ItemStack item9 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Helmet.ID"));
		ItemStack item10 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Chestplate.ID"));
		ItemStack item11 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Leggings.ID"));
		ItemStack item12 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Boots.ID"));

	  // Empties the inventory and each armor slot first, so the kit replaces what the player
	  // carried instead of adding to it.
	  p.getInventory().clear();
	  p.getInventory().setHelmet(null);
	  p.getInventory().setChestplate(null);
	  p.getInventory().setLeggings(null);
	  p.getInventory().setBoots(null);
	  // Filling waits 2 ticks after the clear.
	  Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
		    @EventHandler
			public void run() {
		    	// Slots 0 to 8 are the hotbar. Each one reads ID, Amount and SubID under
		    	// DefaultKit.Items.N and builds its stack through getItem.
		    	p.getInventory().setItem(0, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.0.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.0.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.0.SubID")));
				p.getInventory().setItem(1, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.1.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.1.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.1.SubID")));
				p.getInventory().setItem(2, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.2.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.2.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.2.SubID")));
				p.getInventory().setItem(3, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.3.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.3.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.3.SubID")));
				p.getInventory().setItem(4, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.4.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.4.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.4.SubID")));
				p.getInventory().setItem(5, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.5.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.5.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.5.SubID")));
				p.getInventory().setItem(6, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.6.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.6.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.6.SubID")));
				p.getInventory().setItem(7, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.7.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.7.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.7.SubID")));
				p.getInventory().setItem(8, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.8.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.8.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.8.SubID")));
		  
				// The armor stacks built before the delay go into the four armor slots.
				p.getInventory().setHelmet(item9);
				p.getInventory().setChestplate(item10);
				p.getInventory().setLeggings(item11);
				p.getInventory().setBoots(item12);
		    }
	  }, 2);
  }
  
	} else {
		// Any player command typed outside the enabled world ends here, whatever its arguments.
		p.sendMessage(notInWorld);
	}
	} else {
		Bukkit.getConsoleSender().sendMessage(noPlayer);
	}
	
	return true;
	}

	/**
	 * Builds a stack from a numeric material ID, an amount, and a data value stored as a short.
	 * For example, ID 5, amount 3 and sub ID 2 give 3 items of material 5 with data value 2.
	 */
	public static ItemStack getItem(int materialId, int amount, int subID) {
	        // Uses the numeric-ID constructor; the sub ID is narrowed to a short, so values
	        // outside the short range wrap around.
	        ItemStack is = new ItemStack(materialId, amount, (short) subID);
	        ItemMeta im = is.getItemMeta();
	        is.setItemMeta(im);
	        return is;        
	}
	
}
