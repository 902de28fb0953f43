/*
 * Periodically clears one configured world: a repeating task, started by AutoCL from config
 * values, announces a message and removes dropped items and monsters.
 */
package Listeners;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class AutoClearLagListener implements Listener{
	
		public static void AutoCL(Main_2 pl) {
		   String world = pl.getConfig().getString("Config.Enabled World");
		   int clTime = pl.getConfig().getInt("ClearLag.Time");
		   final String clMsg = pl.getConfig().getString("ClearLag.Message").replace("&", "§");
		   // The first run comes at once, and the period is in ticks, so a ClearLag.Time of 60
		   // gives 1200.
		   Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
	@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(clMsg);
				// The sweep is nested in the player loop, so it repeats once per player and is
				// skipped when the world has no players.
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
			}
		}, 0L, clTime*20);
	}

}
