/*
 * Replaces the vanilla quit message with a configured one and refreshes the stats scoreboards of
 * the players who remain. Without "Config.Bungee Join", only quits from the enabled world are
 * handled, and the message goes to that world's players. With it, the message is broadcast to the
 * whole server. Entering the enabled world also refreshes that player's scoreboard.
 */
package Listeners;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener
  implements Listener
{
  private Main_2 pl;
  
  public QuitListener(Main_2 main)
  {
    this.pl = main;
  }
  
  @EventHandler
  public void onQuit(PlayerQuitEvent e)
  {
    final String world = this.pl.getConfig().getString("Config.Enabled World");
    Player p = e.getPlayer();
    // [P] becomes the quitting player's name and & the § colour prefix.
    final String QuitMessage = this.pl.getConfig().getString("Join and Quit.Messages.Quit.Message").replace("[P]", p.getName()).replace("&", "§");
    if (!this.pl.getConfig().getBoolean("Config.Bungee Join"))
    {
      if (p.getLocation().getWorld().getName().equalsIgnoreCase(world))
      {
        // The custom quit message is sent when the "Enabled" flag is true; when it is false, the
        // vanilla message is left unchanged.
        if (this.pl.getConfig().getBoolean("Join and Quit.Messages.Quit.Enabled"))
        {
          e.setQuitMessage(null);
          for (Player all : Bukkit.getWorld(world).getPlayers()) {
            all.sendMessage(QuitMessage);
          }
        }
        if (this.pl.getConfig().getBoolean("Scoreboard.Enabled")) {
          // A single task two ticks later refreshes everyone then in the enabled world.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.pl, new Runnable()
          {
            @EventHandler
            public void run()
            {
              for (Player all : Bukkit.getWorld(world).getPlayers()) {
                StatsScoreboardListener.updateScoreboard(all);
              }
            }
          }, 2L);
        }
      }
    }
    else if (this.pl.getConfig().getBoolean("Join and Quit.Messages.Quit.Enabled"))
    {
      e.setQuitMessage(null);
      Bukkit.broadcastMessage(QuitMessage);
      if (this.pl.getConfig().getBoolean("Scoreboard.Enabled"))
      {
        // Schedules one two-tick-delayed refresh per player online at quit time.
        for (final Player all : Bukkit.getOnlinePlayers()) {
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.pl, new Runnable()
          {
            @EventHandler
            public void run()
            {
              StatsScoreboardListener.updateScoreboard(all);
            }
          }, 2L);
        }
        // Scoreboards in Bungee mode are refreshed only on this branch; when the quit flag is
        // false, there is no refresh.
        return;
      }
    }
    else
    {
      // In Bungee mode with quit messages disabled, the quit message is removed entirely.
      e.setQuitMessage(null);
    }
  }
  
  @EventHandler
  public void onWorldChange(PlayerChangedWorldEvent e)
  {
    Player p = e.getPlayer();
    String world = this.pl.getConfig().getString("Config.Enabled World");
    // Uses the world the player has just entered.
    if ((p.getWorld().getName().equalsIgnoreCase(world)) && 
      (this.pl.getConfig().getBoolean("Scoreboard.Enabled"))) {
      StatsScoreboardListener.updateScoreboard(p);
    }
  }
}
