package Listeners;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import API.API;
import Main.PluginServer;

class PlayerListenersTest extends PluginServer {
	/** Job 25: a kill in the world sends the message with hearts, heals and rewards the killer, counts stats and respawns the victim. */
	@Test
	void kill() {
		setSpawns();
		CraftPlayer far = join("Far"), v = join("Victim"), k = join("Killer");
		// A player in the lobby must not get the kill message.
		far.teleport(server.getWorld("lobby").getSpawnLocation());
		// Clears earlier sidebar lines so they cannot satisfy the checks below.
		k.received.clear();
		v.damage(20, k);
		// The killer is untouched at 20 health, shown as 10.0 hearts.
		assertTrue(got(v, "§eVictim §7was killed by §eKiller §7(§c10.0 ❤§7)"));
		assertTrue(got(k, "was killed by"));
		assertFalse(got(far, "Victim"));
		assertTrue(k.hasPotionEffect(PotionEffectType.REGENERATION));
		assertEquals(Material.GOLDEN_APPLE, k.getInventory().getItem(0).getType());
		assertEquals(1, (int) StatsListener.getKills(k.getUniqueId()));
		assertEquals(1, (int) StatsListener.getDeaths(v.getUniqueId()));
		assertTrue(got(k, "[Sidebar] §3SkyPvP §7- §eKiller | §7Kills: §e1"));
		assertTrue(got(v, "§7Deaths: §e1"));
		assertTrue(got(k, "[Effect] MOBSPAWNER_FLAMES"));
		assertTrue(got(k, "[Sound] ENTITY_PLAYER_LEVELUP"));
		assertTrue(got(k, "[ActionBar] §aYou killed a player!"));
		assertTrue(v.isDead());
		// The victim is respawned one tick after death.
		server.tick(1);
		assertFalse(v.isDead());
		assertTrue(atSpawn(v));
	}

	/** Job 25 rules: drops cleared when disabled, a void death after a hit is a kill, a death without killer, none in the lobby. */
	@Test
	void deathRules() {
		setSpawns();
		config("Player Damage.Drops.Enabled", false);
		World w = server.getWorld("world");
		CraftPlayer v = join("Victim"), k = join("Killer");
		v.getInventory().addItem(new ItemStack(Material.DIRT));
		// A hit by the killer followed by a void death still counts as a kill.
		v.damage(1, k);
		v.damage(1, null, DamageCause.VOID);
		assertTrue(v.isDead());
		assertEquals(1, (int) StatsListener.getKills(k.getUniqueId()));
		// Drops are disabled, so no item entity lands.
		assertFalse(w.getEntities().stream().anyMatch(e -> e instanceof Item));
		server.tick(1);
		// A void death with no hit since the respawn is a plain death: deaths go to 2 and kills
		// stay at 1.
		v.damage(20, null, DamageCause.VOID);
		assertTrue(got(k, "§eVictim §7died."));
		assertEquals(2, (int) StatsListener.getDeaths(v.getUniqueId()));
		assertEquals(1, (int) StatsListener.getKills(k.getUniqueId()));
		server.tick(1);
		assertFalse(v.isDead());
		v.teleport(server.getWorld("lobby").getSpawnLocation());
		// In the lobby the death is not counted and the plugin does not respawn the victim.
		v.damage(20, k);
		server.tick(1);
		assertTrue(v.isDead());
		assertEquals(2, (int) StatsListener.getDeaths(v.getUniqueId()));
	}

	/** Job 26: the respawn gives the default kit, a spawn and the death action bar 10 ticks later. */
	@Test
	void respawn() {
		setSpawns();
		CraftPlayer p = join("Steve");
		p.damage(20);
		server.tick(1);
		assertTrue(atSpawn(p));
		assertEquals(Material.IRON_SWORD, p.getInventory().getItem(0).getType());
		assertEquals(32, p.getInventory().getItem(8).getAmount());
		assertEquals(Material.IRON_HELMET, p.getInventory().getHelmet().getType());
		assertEquals(Material.IRON_BOOTS, p.getInventory().getBoots().getType());
		// The action bar comes 10 ticks after the respawn, not at 9.
		server.tick(9);
		assertFalse(got(p, "[ActionBar]"));
		server.tick(1);
		assertTrue(got(p, "[ActionBar] §cYou died!"));
	}

	/** Job 27: the quit message reaches the world's players, their scoreboards refresh, and entering the world refreshes it. */
	@Test
	void quit() {
		CraftPlayer a = join("Alex"), b = join("Bob");
		a.received.clear();
		server.quit(b);
		assertTrue(got(a, "§eBob §7left SkyPvP."));
		// The plugin's quit message replaces the vanilla one.
		assertFalse(got(a, "Bob left the game"));
		server.tick(2);
		// Two ticks after the quit, the board shows one player of 20.
		assertTrue(got(a, "§7Players: §a1§8/§c20"));
		a.teleport(server.getWorld("lobby").getSpawnLocation());
		a.received.clear();
		a.teleport(server.getWorld("world").getSpawnLocation());
		assertTrue(got(a, "[Sidebar]"));
		config("Join and Quit.Messages.Quit.Enabled", false);
		server.quit(join("Carl"));
		assertFalse(got(a, "Carl §7left"));
		// With the message disabled, the vanilla quit message is left in place.
		assertTrue(got(a, "Carl left the game"));
	}

	/** Job 28: the sidebar shows kills, deaths, the rounded K/D and players online; with no deaths the K/D is the kills. */
	@Test
	void sidebar() {
		CraftPlayer p = join("Steve");
		UUID id = p.getUniqueId();
		StatsListener.setKills(id, 7);
		StatsListener.setDeaths(id, 3);
		join("Alex");
		// 7 / 3 = 2.333… is shown rounded to 2.33. The blank lines use different numbers of
		// spaces, as scoreboard entries must differ.
		assertEquals("[Sidebar] §3SkyPvP §7- §eSteve | §7Kills: §e7 |   | §7Deaths: §e3 |     | §7K/D: §e2.33 |    | §7Players: §a2§8/§c20", p.received.get(p.received.size() - 1));
		StatsListener.setDeaths(id, 0);
		join("Bob");
		// Another join refreshes the board. With 0 deaths the K/D is 7.0.
		assertTrue(got(p, "§7Deaths: §e0 |     | §7K/D: §e7.0 |"));
	}

	/** Job 29: weather changes are cancelled unless World Protection.Weather is true. */
	@Test
	void weather() {
		World w = server.getWorld("world");
		w.setStorm(true);
		assertFalse(w.hasStorm());
		config("World Protection.Weather", true);
		w.setStorm(true);
		assertTrue(w.hasStorm());
	}

	/** Job 31: sendTitle and sendActionBar reach the player; null text is sent empty, quotes and backslashes as they stand; the title's timing is the last sent. */
	@Test
	void titleAndActionBar() {
		CraftPlayer p = join("Steve");
		API.sendTitle(p, "Hi", 1, 2, 3, "Sub", 1, 2, 3);
		API.sendActionBar(p, "Bar");
		API.sendActionBar(p, null);
		assertTrue(got(p, "[TITLE] Hi"));
		assertTrue(got(p, "[SUBTITLE] Sub"));
		assertTrue(got(p, "[ActionBar] Bar"));
		// A null action bar is sent as empty text.
		assertEquals("[ActionBar] ", p.received.get(p.received.size() - 1));
		p.received.clear();
		API.sendTitle(p, "Say \"Hi\"", 1, 2, 3, "C:\\x", 4, 5, 6);
		API.sendActionBar(p, "\"Bar\\\"");
		// The subtitle timing goes first, so the title's 1 2 3 is the last TIMES sent.
		assertEquals(Arrays.asList("[TIMES] 4 5 6", "[TIMES] 1 2 3", "[TITLE] Say \"Hi\"", "[SUBTITLE] C:\\x", "[ActionBar] \"Bar\\\""), p.received);
	}
}
