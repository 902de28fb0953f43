/*
 * Keeps per-player kills, deaths and names in the YAML config StatsData.cfg_stats_file under keys
 * that begin with the player's UUID, such as "<uuid>.Kills". Every write saves the whole config to
 * StatsData.stats_file at once.
 */
package Listeners;

import Datas.StatsData;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.event.Listener;

public class StatsListener
  implements Listener
{
  public static void save()
  {
    try
    {
      StatsData.cfg_stats_file.save(StatsData.stats_file);
    }
    catch (IOException ex)
    {
      // A failed save is only printed, and the in-memory value remains.
      ex.printStackTrace();
    }
  }
  
  public static Integer getKills(UUID uuid)
  {
    // A player with no entry reads as 0.
    return StatsData.cfg_stats_file.getInt(uuid + ".Kills");
  }
  
  public static Integer getDeaths(UUID uuid)
  {
    return StatsData.cfg_stats_file.getInt(uuid + ".Deaths");
  }
  
  public static void addKills(UUID uuid, int amount)
  {
    // Read-modify-write, e.g. stored Kills 4 plus amount 1 stores 5.
    StatsData.cfg_stats_file.set(uuid + ".Kills", getKills(uuid) + amount);
    save();
  }
  
  public static void addDeaths(UUID uuid, int amount)
  {
    StatsData.cfg_stats_file.set(uuid + ".Deaths", getDeaths(uuid) + amount);
    save();
  }
  
  public static void setKills(UUID uuid, int amount)
  {
    StatsData.cfg_stats_file.set(uuid + ".Kills", amount);
    save();
  }
  
  public static void setDeaths(UUID uuid, int amount)
  {
    StatsData.cfg_stats_file.set(uuid + ".Deaths", amount);
    save();
  }
  
  public static void createPlayer(UUID uuid, String name)
  {
    StatsData.cfg_stats_file.set(uuid + ".Name", name);
    save();
  }
}
