/*
 * Records which player last hit each player in the configured world. A void fall after such a hit
 * becomes a kill credited to that attacker. On death it sends configured messages, rewards the
 * killer, and records kills and deaths either through StatsListener or SQL_Stats, then forces an
 * immediate respawn. On respawn in that world it equips the default kit from DefaultKitData and
 * moves the player to a spawn point read from SpawnLocData. onDamage fills lastHit, the void
 * handler uses it up, and the death and quit handlers clear entries. Every handler compares world
 * names against "Config.Enabled World" while ignoring case.
 */
package Listeners;

import API.API;

import Datas.DefaultKitData;
import Datas.SpawnLocData;

import Main.Main_2;

import MySQL_Database.SQL_Stats;

import java.util.HashMap;
import java.util.Random;

import net.minecraft.server.v1_10_R1.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerDeathListener
  implements Listener
{
  private Main_2 pl;
  
  public PlayerDeathListener(Main_2 main)
  {
    this.pl = main;
  }
  
  /**
   * Maps a victim to the player who last hit them in the enabled world. An entry is removed when
   * a void hit uses it, when the victim dies, and when the victim quits.
   */
  private HashMap<Player, Player> lastHit = new HashMap<>();
  
  /**
   * Makes the server respawn p without the death screen by injecting the client's perform-respawn
   * command packet through the server-internal connection tied to v1_10_R1. It runs one tick
   * later, after the current death handler has returned.
   */
  public void Respawn(final Player p)
  {
    Bukkit.getScheduler().scheduleSyncDelayedTask(this.pl, new Runnable()
    {
      @EventHandler
      public void run()
      {
        ((CraftPlayer)p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
      }
    }, 1L);
  }
  
  @EventHandler
  public void onDamage(EntityDamageByEntityEvent e)
  {
    String world = this.pl.getConfig().getString("Config.Enabled World");
    Entity en = e.getEntity();
    Entity damager = e.getDamager();
    // Both sides must be players in the enabled world; an arrow or other projectile is the damager
    // itself, so shots are not recorded. A newer hit overwrites the earlier attacker.
    if ((en instanceof Player) && (damager instanceof Player) && (en.getLocation().getWorld().getName().equalsIgnoreCase(world)) && (damager.getLocation().getWorld().getName().equalsIgnoreCase(world))) {
      this.lastHit.put((Player)en, (Player)damager);
    }
  }
  
  /**
   * Handles every damage event, not only deaths: void damage to a player who has a recorded
   * attacker is turned into damage from that attacker.
   */
  @EventHandler
  public void onDeath(EntityDamageEvent e)
  {
    String world = this.pl.getConfig().getString("Config.Enabled World");
    if (e.getEntity() instanceof Player)
    {
      Player p = (Player)e.getEntity();
      EntityDamageEvent.DamageCause cause = e.getCause();
      if ((p.getLocation().getWorld().getName().equalsIgnoreCase(world)) && 
        (cause != null) && (cause == EntityDamageEvent.DamageCause.VOID) && (this.lastHit.containsKey(p)) && (this.lastHit.get(p) != null))
      {
        // 100 damage exceeds a default 20-point health bar, and naming the attacker as source lets
        // the death be credited to that player.
        p.damage(100.0D, this.lastHit.get(p));
        // With the entry gone, later void ticks fall through to ordinary void damage instead of
        // repeating this hit.
        this.lastHit.remove(p);
      }
    }
  }
  
  @EventHandler
  public void onQuit(PlayerQuitEvent e)
  {
    this.lastHit.remove(e.getPlayer());
  }
  
  @EventHandler
  public void onDeath(PlayerDeathEvent e)
  {
    String world = this.pl.getConfig().getString("Config.Enabled World");
    // Cleared for every death in any world, so an attacker from one life is never credited for the
    // next.
    this.lastHit.remove(e.getEntity());
    if (e.getEntity().getKiller() instanceof Player)
    {
      Player p = e.getEntity();
      Player k = p.getKiller();
      // If either player is outside the enabled world, nothing below runs and the vanilla death
      // handling stays in place, including the message, drops and respawn screen.
      if ((p.getLocation().getWorld().getName().equalsIgnoreCase(world)) && (k.getLocation().getWorld().getName().equalsIgnoreCase(world)))
      {
        // Converts the killer's health points to hearts rounded to one decimal, e.g. 9.5 health
        // gives 4.75, times 10 is 47.5, rounded 48, divided back 4.8.
        double leben = k.getHealth();
        double herzen = leben / 2.0D;
        herzen *= 10.0D;
        herzen = Math.round(herzen);
        herzen /= 10.0D;
        if (this.pl.getConfig().getBoolean("Player Damage.Deathmessages.Enabled"))
        {
          // Both variants are built and one is chosen below; [P] is the victim, [K] the killer,
          // [HEALTH] the heart figure, and & becomes the § colour prefix.
          String DeathMessage = this.pl.getConfig().getString("Player Damage.Deathmessages.Deathmessage Without Hearts").replace("[P]", p.getName()).replace("[K]", k.getName()).replace("&", "§");
          String DeathMessageII = this.pl.getConfig().getString("Player Damage.Deathmessages.Deathmessage With Hearts").replace("[P]", p.getName()).replace("[K]", k.getName()).replace("[HEALTH]", herzen + " ❤").replace("&", "§");
          // The vanilla broadcast is suppressed; the custom text goes only to players in the
          // victim's world.
          e.setDeathMessage(null);
          for (Player all : p.getWorld().getPlayers()) {
            if (this.pl.getConfig().getBoolean("Player Damage.Deathmessages.With Hearts")) {
              all.sendMessage(DeathMessageII);
            } else {
              all.sendMessage(DeathMessage);
            }
          }
        }
        else
        {
          // With death messages disabled, no message is shown at all rather than the vanilla one.
          e.setDeathMessage(null);
        }
        if (this.pl.getConfig().getBoolean("Player Damage.KillerHeal.Enabled")) {
          // Regeneration with amplifier 3 (level IV) for 120 ticks, six seconds, flagged ambient.
          k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 3, true));
        }
        if (this.pl.getConfig().getBoolean("Player Damage.Reward.Enabled"))
        {
          int itemID = this.pl.getConfig().getInt("Player Damage.Reward.ID");
          // A single item of the configured numeric ID.
          k.getInventory().addItem(new ItemStack(itemID));
        }
        if (!this.pl.getConfig().getBoolean("Player Damage.Drops.Enabled")) {
          // Clearing the drop list keeps the victim's items from spawning on the ground.
          e.getDrops().clear();
        }
        // The same flag selects the store for both the victim's death and the killer's kill, so
        // the two counts always land in the same backend.
        if (!this.pl.getConfig().getBoolean("Config.Use MySQL"))
        {
          StatsListener.addDeaths(p.getUniqueId(), 1);
          StatsListener.addKills(k.getUniqueId(), 1);
        }
        else
        {
          SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
          SQL_Stats.addKills(k.getUniqueId().toString(), 1);
        }
        if (this.pl.getConfig().getBoolean("Scoreboard.Enabled"))
        {
          StatsScoreboardListener.updateScoreboard(p);
          StatsScoreboardListener.updateScoreboard(k);
        }
        if (this.pl.getConfig().getBoolean("Player Damage.Particles.Kill"))
        {
          // Player.playEffect shows these only to the killer, at the victim's death spot.
          k.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
          k.playEffect(p.getLocation(), Effect.PARTICLE_SMOKE, 1);
        }
        if (this.pl.getConfig().getBoolean("Player Damage.Sounds.Kill")) {
          k.playSound(k.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2.0F, 2.0F);
        }
        // Also runs for the killer branch only after stats and scoreboards are updated.
        Respawn(p);
        if (this.pl.getConfig().getBoolean("Player Damage.Actionbar.Enabled"))
        {
          String kill = this.pl.getConfig().getString("Player Damage.Actionbar.Messages.Kill").replace("&", "§");
          API.sendActionBar(k, kill);
        }
      }
    }
    else
    {
      // Reached when no player killed p, e.g. void falls with no recorded hit, falls or mobs.
      Player p = e.getEntity();
      if (p.getLocation().getWorld().getName().equalsIgnoreCase(world))
      {
        if (this.pl.getConfig().getBoolean("Player Damage.Deathmessages.Enabled"))
        {
          // Only the [P] placeholder is filled here, since there is no killer.
          String DieMessage = this.pl.getConfig().getString("Player Damage.Deathmessages.Die Message").replace("[P]", p.getName()).replace("&", "§");
          e.setDeathMessage(null);
          for (Player all : p.getWorld().getPlayers()) {
            all.sendMessage(DieMessage);
          }
        }
        else
        {
          e.setDeathMessage(null);
        }
        if (!this.pl.getConfig().getBoolean("Player Damage.Drops.Enabled")) {
          e.getDrops().clear();
        }
        if (!this.pl.getConfig().getBoolean("Config.Use MySQL")) {
          StatsListener.addDeaths(p.getUniqueId(), 1);
        } else {
          SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
        }
        if (this.pl.getConfig().getBoolean("Scoreboard.Enabled")) {
          StatsScoreboardListener.updateScoreboard(p);
        }
        Respawn(p);
      }
    }
  }
  
  /**
   * Equips the default kit and chooses a spawn only when the player is in the enabled world at the
   * time the event fires.
   */
  @EventHandler
  public void onRespawn(PlayerRespawnEvent e)
  {
    String world = this.pl.getConfig().getString("Config.Enabled World");
    final Player p = e.getPlayer();
    if (p.getLocation().getWorld().getName().equalsIgnoreCase(world))
    {
      // All four spawns are read again on each respawn; Bukkit.getWorld yields null for a world
      // name that is not loaded.
      String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
      double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
      double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
      double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
      float yaw1 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
      float pitch1 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
      Location Spawn1 = new Location(Bukkit.getWorld(w1), x1, y1, z1, yaw1, pitch1);
      String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
      double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
      double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
      double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
      float yaw2 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
      float pitch2 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
      Location Spawn2 = new Location(Bukkit.getWorld(w2), x2, y2, z2, yaw2, pitch2);
      String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
      double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
      double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
      double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
      float yaw3 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
      float pitch3 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
      Location Spawn3 = new Location(Bukkit.getWorld(w3), x3, y3, z3, yaw3, pitch3);
      String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
      double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
      double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
      double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
      float yaw4 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
      float pitch4 = (float)SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
      Location Spawn4 = new Location(Bukkit.getWorld(w4), x4, y4, z4, yaw4, pitch4);
      
      // Armour pieces are built from numeric IDs alone, one item each with no sub ID.
      ItemStack item9 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Helmet.ID"));
      ItemStack item10 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Chestplate.ID"));
      ItemStack item11 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Leggings.ID"));
      ItemStack item12 = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Boots.ID"));
      
      // Hotbar slots 0 to 8 each read ID, Amount and SubID under their slot number, overwriting
      // whatever those slots held.
      p.getInventory().setItem(0, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.0.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.0.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.0.SubID")));
      p.getInventory().setItem(1, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.1.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.1.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.1.SubID")));
      p.getInventory().setItem(2, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.2.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.2.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.2.SubID")));
      p.getInventory().setItem(3, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.3.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.3.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.3.SubID")));
      p.getInventory().setItem(4, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.4.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.4.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.4.SubID")));
      p.getInventory().setItem(5, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.5.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.5.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.5.SubID")));
      p.getInventory().setItem(6, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.6.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.6.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.6.SubID")));
      p.getInventory().setItem(7, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.7.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.7.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.7.SubID")));
      p.getInventory().setItem(8, getItem(DefaultKitData.cfg
        .getInt("DefaultKit.Items.8.ID"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.8.Amount"), DefaultKitData.cfg
        .getInt("DefaultKit.Items.8.SubID")));
      
      p.getInventory().setHelmet(item9);
      p.getInventory().setChestplate(item10);
      p.getInventory().setLeggings(item11);
      p.getInventory().setBoots(item12);
      
      Random r = new Random();
      // Picks one of the spawns that are set with equal chance; the event's respawn location is
      // also set, so the final position is the chosen spawn.
      int zufall = SpawnLocData.randomSpawn(r);
      // A value outside 0 to 3 matches no case and leaves both the position and the respawn
      // location unchanged.
      switch (zufall)
      {
      case 0: 
        p.teleport(Spawn1);
        e.setRespawnLocation(Spawn1);
        break;
      case 1: 
        p.teleport(Spawn2);
        e.setRespawnLocation(Spawn2);
        break;
      case 2: 
        p.teleport(Spawn3);
        e.setRespawnLocation(Spawn3);
        break;
      case 3: 
        p.teleport(Spawn4);
        e.setRespawnLocation(Spawn4);
      }
      // Sent ten ticks (half a second) later rather than during the respawn event itself.
      if (this.pl.getConfig().getBoolean("Player Damage.Actionbar.Enabled"))
      {
        final String death = this.pl.getConfig().getString("Player Damage.Actionbar.Messages.Death").replace("&", "§");
        Bukkit.getScheduler().scheduleSyncDelayedTask(this.pl, new Runnable()
        {
          public void run()
          {
            API.sendActionBar(p, death);
          }
        }, 10L);
      }
    }
  }
  
  /**
   * Builds a stack from a numeric material ID, an amount and a damage or sub ID; the sub ID is cast
   * to short.
   */
  public static ItemStack getItem(int material, int amount, int subID)
  {
    ItemStack is = new ItemStack(material, amount, (short)subID);
    // The meta is read and written back without changes.
    ItemMeta im = is.getItemMeta();
    is.setItemMeta(im);
    return is;
  }
}
