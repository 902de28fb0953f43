package Commands;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import Datas.KitsData;
import Datas.SpawnLocData;
import Listeners.StatsListener;

class SkyPvPCMDTest extends Main.PluginServer {
	private static final String NO_PERM = "You do not have permission";

	/** Job 2: /skypvp alone shows the admin help to admins, the player help to others, and No Player to the console. */
	@Test
	void help() {
		CraftPlayer admin = op("Admin"), p = join("Steve");
		admin.performCommand("skypvp");
		p.performCommand("skypvp");
		// The console is not a player, so it gets only the players-only message.
		server.dispatchCommand(server.getConsoleSender(), "skypvp");
		assertTrue(got(admin, "For Admins:") && got(admin, "/skypvp clearlag") && got(admin, "For Players:"));
		assertTrue(got(p, "/skypvp stats <Player>"));
		assertFalse(got(p, "For Admins:") || got(p, "/skypvp clearlag"));
		assertTrue(server.getConsoleSender().received.contains("§cOnly players can use this command."));
	}

	/** Job 3: reload reads config.yml and the data files again from disk; only for admins. */
	@Test
	void reload() throws Exception {
		Path cfg = new File(plugin.getDataFolder(), "config.yml").toPath();
		// Edits the no-permission text on disk. The player sees the new text only after the
		// admin's reload.
		Files.write(cfg, new String(Files.readAllBytes(cfg), StandardCharsets.UTF_8).replace("You do not have permission to do that.", "Nope.").getBytes(StandardCharsets.UTF_8));
		Files.write(new File(plugin.getDataFolder(), "villagertrades.yml").toPath(), "Villagers:\n  Weapons:\n    Name: '&cSwords'\n".getBytes(StandardCharsets.UTF_8));
		CraftPlayer admin = op("Admin"), p = join("Steve");
		// Before the reload, the old message still applies.
		p.performCommand("skypvp reload");
		assertTrue(got(p, NO_PERM));
		admin.performCommand("skypvp reload");
		assertTrue(got(admin, "Configs reloaded."));
		p.performCommand("skypvp reload");
		// The colour prefix survives the edit, so only the text changed.
		assertTrue(got(p, "§cNope."));
		// The name comes from the rewritten villagertrades.yml, which shows the data files were
		// reloaded too.
		admin.performCommand("skypvp spawnvillager weapons");
		assertTrue(server.getWorld("world").getEntities().stream().anyMatch(e -> "§cSwords".equals(e.getCustomName())));
	}

	/** Job 4: version says Wait a Moment, then the details 25 ticks later, not before; only for admins. */
	@Test
	void version() {
		CraftPlayer admin = op("Admin"), p = join("Steve");
		admin.performCommand("skypvp version");
		p.performCommand("skypvp version");
		assertTrue(got(admin, "Wait a Moment") && got(p, NO_PERM));
		// 24 ticks is one short of the 25-tick delay.
		server.tick(24);
		assertFalse(got(admin, "Plugin Version"));
		server.tick(1);
		assertTrue(got(admin, "Plugin Version: §91.0") && got(admin, "ExampleDev") && got(admin, "Server Bukkit/Spigot Version: §9stand-in"));
		assertFalse(got(p, "Plugin Version"));
	}

	/** Job 5: setspawn stores the position under SkyPvP.Spawn_N in spawns.yml on disk; needs SkyPvP.SetSpawn. */
	@Test
	void setSpawn() {
		CraftPlayer builder = join("Builder"), p = join("Steve");
		builder.addAttachment(plugin, "SkyPvP.SetSpawn", true);
		// Yaw 90 is set so the saved Yaw can be told apart from the default 0.
		builder.teleport(new Location(server.getWorld("world"), 15.5, 70, -3.5, 90, 10));
		builder.performCommand("skypvp setspawn 2");
		p.performCommand("skypvp setspawn 3");
		// Read from disk rather than from SpawnLocData, so the save must already have happened.
		YamlConfiguration spawns = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "spawns.yml"));
		assertTrue(got(builder, "Spawn set."));
		assertEquals("world", spawns.getString("SkyPvP.Spawn_2.World"));
		assertEquals(15.5, spawns.getDouble("SkyPvP.Spawn_2.X"));
		assertEquals(70, spawns.getDouble("SkyPvP.Spawn_2.Y"));
		assertEquals(-3.5, spawns.getDouble("SkyPvP.Spawn_2.Z"));
		assertEquals(90, spawns.getDouble("SkyPvP.Spawn_2.Yaw"));
		assertTrue(got(p, NO_PERM));
		// The refused command must leave Spawn_3 unwritten.
		assertNull(spawns.getString("SkyPvP.Spawn_3.World"));
	}

	/** Job 6: spawn teleports to a spawn after To Spawn Time seconds, and is cancelled when the player moved. */
	@Test
	void spawn() {
		setSpawns();
		CraftPlayer p = join("Steve");
		p.performCommand("skypvp spawn");
		assertTrue(got(p, "You will be teleported"));
		// To Spawn Time gives 60 ticks here (3 s × 20). At 59 the player must still be in place.
		server.tick(59);
		assertFalse(atSpawn(p));
		server.tick(1);
		assertTrue(atSpawn(p) && got(p, "§aTeleported."));
		Location moved = new Location(server.getWorld("world"), 3, 70, 3);
		p.performCommand("skypvp spawn");
		// Moving after the command, before the delay ends, cancels the teleport.
		p.moveTo(moved);
		server.tick(60);
		assertTrue(got(p, "Teleport cancelled, you moved."));
		assertEquals(moved, p.getLocation());
	}

	/** Job 7: join teleports at once to a spawn, and the join message reaches the world 5 ticks later; only spawns that are set are drawn. */
	@Test
	void joinArena() {
		setSpawns();
		CraftPlayer p = join("Steve"), other = join("Alex");
		p.performCommand("skypvp join");
		assertTrue(atSpawn(p));
		server.tick(4);
		assertFalse(got(other, "joined SkyPvP"));
		server.tick(1);
		assertTrue(got(p, "§eSteve §7joined SkyPvP.") && got(other, "§eSteve §7joined SkyPvP."));
		// Only Spawn_1 stays set, so all twenty draws must land on its X of 10.
		for (int n = 2; n <= 4; n++) SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_" + n, null);
		for (int i = 0; i < 20; i++) {
			p.performCommand("skypvp join");
			assertEquals(10, p.getLocation().getX());
		}
	}

	/** Job 8: leave runs the configured leave command as the player and sends the quit message to the world. */
	@Test
	void leave() {
		// The leave command runs stats as the player, which shows in the stats output they
		// receive.
		config("Config.Execute Command As Leave Command", "skypvp stats");
		CraftPlayer p = join("Steve"), other = join("Alex");
		p.performCommand("skypvp leave");
		assertTrue(got(p, "Stats of §eSteve"));
		assertTrue(got(p, "§eSteve §7left SkyPvP.") && got(other, "§eSteve §7left SkyPvP."));
	}

	/** Job 9: stats of oneself and of another player; with zero deaths the K/D is the kill count. */
	@Test
	void stats() {
		CraftPlayer p = join("Steve");
		StatsListener.addKills(p.getUniqueId(), 3);
		StatsListener.addKills(CraftPlayer.offlineId("Bob"), 5);
		StatsListener.addDeaths(CraftPlayer.offlineId("Bob"), 2);
		p.performCommand("skypvp stats");
		// With zero deaths, K/D falls back to the kill count: 3 kills give 3.0.
		assertTrue(got(p, "Stats of §eSteve") && got(p, "Kills: §e3") && got(p, "Deaths: §e§e0") && got(p, "K/D: §e3.0"));
		p.received.clear();
		p.performCommand("skypvp stats Bob");
		// An offline player by name: 5 kills / 2 deaths = 2.5.
		assertTrue(got(p, "Stats of §eBob") && got(p, "Kills: §e5") && got(p, "Deaths: §e2") && got(p, "K/D: §e2.5"));
	}

	/** Job 10: kits opens the menu; a click gives the kit's items 2 ticks later with the kit's permission, else No Permissions; a subID keeps all its digits. */
	@Test
	void kits() {
		List<String> items = new ArrayList<>(KitsData.cfg.getStringList("AllKits.Warrior.Items"));
		// subID 14 has two digits. Both must survive, giving wool with durability 14.
		items.add("35:14, 1");
		KitsData.cfg.set("AllKits.Warrior.Items", items);
		CraftPlayer p = join("Steve"), other = join("Alex");
		p.addAttachment(plugin, "SkyPvP.Kit.Warrior", true);
		p.performCommand("skypvp kits");
		assertEquals("§6Kits", p.getOpenInventory().getName());
		assertEquals("§aWarrior", p.getOpenInventory().getItem(2).getItemMeta().getDisplayName());
		p.click(2);
		// After one tick the kit is not given yet. It arrives on the second tick.
		server.tick(1);
		assertNull(p.getInventory().getItem(0));
		server.tick(1);
		assertEquals(Material.DIAMOND_SWORD, p.getInventory().getItem(0).getType());
		assertEquals(Material.COOKED_BEEF, p.getInventory().getItem(5).getType());
		assertEquals(16, p.getInventory().getItem(5).getAmount());
		assertEquals(Material.WOOL, p.getInventory().getItem(6).getType());
		assertEquals(14, p.getInventory().getItem(6).getDurability());
		other.performCommand("skypvp kits");
		other.click(2);
		server.tick(2);
		assertTrue(got(other, NO_PERM));
		assertNull(other.getInventory().getItem(0));
	}

	/** Job 10: with Kits.Enabled false, kits sends the Disabled Message and opens no menu. */
	@Test
	void kitsDisabled() {
		config("Kits.Enabled", false);
		CraftPlayer p = join("Steve");
		p.performCommand("skypvp kits");
		assertTrue(got(p, "Kits are disabled."));
		assertNull(p.getOpenInventory());
	}

	/** Job 11: defaultkit replaces the inventory by the default kit, hotbar 0..8 and armour. */
	@Test
	void defaultKit() {
		CraftPlayer p = join("Steve");
		// An item outside the hotbar and a worn helmet show that the inventory is replaced, not
		// merged.
		p.getInventory().setItem(20, new ItemStack(Material.STONE));
		p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
		p.performCommand("skypvp defaultkit");
		server.tick(2);
		PlayerInventory inv = p.getInventory();
		Material[] hotbar = {Material.IRON_SWORD, Material.BOW, Material.FISHING_ROD, Material.COOKED_BEEF, Material.GOLDEN_APPLE, Material.SNOW_BALL, Material.ENDER_PEARL, Material.WATER_BUCKET, Material.ARROW};
		for (int i = 0; i < 9; i++) {
			assertEquals(hotbar[i], inv.getItem(i).getType());
		}
		// Slot 8 holds the arrows, 32 of them.
		assertEquals(32, inv.getItem(8).getAmount());
		assertNull(inv.getItem(20));
		assertEquals(Material.IRON_HELMET, inv.getHelmet().getType());
		assertEquals(Material.IRON_CHESTPLATE, inv.getChestplate().getType());
		assertEquals(Material.IRON_LEGGINGS, inv.getLeggings().getType());
		assertEquals(Material.IRON_BOOTS, inv.getBoots().getType());
	}

	/** Job 12: clearlag removes items and monsters of the world, not villagers, players or other worlds; admins only. */
	@Test
	void clearLag() {
		World w = server.getWorld("world");
		Location at = new Location(w, 5, 64, 5);
		Entity item = w.dropItemNaturally(at, new ItemStack(Material.STONE)), zombie = w.spawnEntity(at, EntityType.ZOMBIE), villager = w.spawnEntity(at, EntityType.VILLAGER);
		// Items in another world must stay.
		Entity lobbyItem = server.getWorld("lobby").dropItemNaturally(new Location(server.getWorld("lobby"), 5, 64, 5), new ItemStack(Material.STONE));
		CraftPlayer admin = op("Admin"), p = join("Steve");
		p.performCommand("skypvp clearlag");
		assertTrue(got(p, NO_PERM));
		assertFalse(zombie.isDead() || item.isDead());
		admin.performCommand("skypvp clearlag");
		assertTrue(item.isDead() && zombie.isDead());
		assertFalse(villager.isDead() || lobbyItem.isDead());
		// Players are not removed, and they get the message.
		assertTrue(w.getPlayers().contains(p) && got(p, "Items and monsters have been cleared."));
	}

	/** Job 13: spawnvillager gives a named villager with SLOW; without SkyPvP.SpawnShop nothing spawns. */
	@Test
	void spawnVillager() {
		World w = server.getWorld("world");
		CraftPlayer shop = join("Shop"), p = join("Steve");
		p.performCommand("skypvp spawnvillager food");
		assertTrue(got(p, NO_PERM));
		assertFalse(w.getEntities().stream().anyMatch(e -> e instanceof Villager));
		shop.addAttachment(plugin, "SkyPvP.SpawnShop", true);
		shop.performCommand("skypvp spawnvillager food");
		Villager v = (Villager) w.getEntities().stream().filter(e -> e instanceof Villager).findFirst().get();
		assertEquals("§6Food", v.getCustomName());
		assertTrue(v.hasPotionEffect(PotionEffectType.SLOW));
	}

	/** Job 14: removevillager removes villagers within 5 blocks only, not other entities; admins only. */
	@Test
	void removeVillager() {
		World w = server.getWorld("world");
		CraftPlayer admin = op("Admin"), p = join("Steve");
		// 4 blocks away is inside the 5-block radius and 10 is not. The zombie shows that only
		// villagers go.
		Entity near = w.spawnEntity(new Location(w, 4, 64, 0), EntityType.VILLAGER), far = w.spawnEntity(new Location(w, 10, 64, 0), EntityType.VILLAGER);
		Entity zombie = w.spawnEntity(new Location(w, 2, 64, 0), EntityType.ZOMBIE);
		p.performCommand("skypvp removevillager");
		assertTrue(got(p, NO_PERM));
		admin.performCommand("skypvp removevillager");
		assertTrue(near.isDead() && got(admin, "Villager removed."));
		assertFalse(far.isDead() || zombie.isDead());
	}

	/** Job 15: a world-bound subcommand from "lobby" gets Not In World and does nothing. */
	@Test
	void notInWorld() {
		setSpawns();
		Player p = join("Steve");
		Location lobby = new Location(server.getWorld("lobby"), 0.5, 64, 0.5);
		p.teleport(lobby);
		p.performCommand("skypvp join");
		assertTrue(got(p, "You are not in the SkyPvP world."));
		// The position is unchanged, so the join was refused before any teleport.
		assertEquals(lobby, p.getLocation());
	}
}
