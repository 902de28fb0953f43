package Listeners;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemFrame;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import Datas.StatsData;

public class WorldListenersTest extends Main.PluginServer {
	/**
	 * Sets the block at (x, y, 5) in the named world. z is always 5.
	 */
	private Block block(String world, int x, int y, Material type) {
		Block b = server.getWorld(world).getBlockAt(x, y, 5);
		b.setType(type);
		return b;
	}

	/**
	 * A player who can build: SkyPvP.Build plus creative, the two things the protection checks
	 * look for.
	 */
	private CraftPlayer builder(String name) {
		CraftPlayer p = join(name);
		p.addAttachment(plugin, "SkyPvP.Build", true);
		p.setGameMode(GameMode.CREATIVE);
		return p;
	}

	private Location lobby() {
		return server.getWorld("lobby").getSpawnLocation();
	}

	/** Job 16: the clear-lag task tells the world's players and removes items and monsters every ClearLag.Time seconds, first on the first tick. */
	@Test
	void clearLagRunsEveryPeriod() throws Exception {
		// 2 seconds is 40 ticks.
		config("ClearLag.Time", 2);
		// Restarts so the task is scheduled with the new period.
		restart();
		CraftPlayer p = join("Anna");
		CraftPlayer away = join("Ben");
		away.teleport(lobby());
		World w = server.getWorld("world");
		// The first run happens on the first tick.
		server.tick(1);
		assertTrue(got(p, "Items and monsters have been cleared."));
		Entity item = w.dropItemNaturally(p.getLocation(), new ItemStack(Material.APPLE));
		Entity zombie = w.spawnEntity(p.getLocation(), EntityType.ZOMBIE);
		Entity villager = w.spawnEntity(p.getLocation(), EntityType.VILLAGER);
		// 39 more ticks is one short of 40.
		server.tick(39);
		assertFalse(item.isDead() || zombie.isDead());
		server.tick(1);
		assertTrue(item.isDead() && zombie.isDead());
		assertFalse(villager.isDead());
		// Exactly two runs: tick 1 and tick 41.
		assertEquals(2, p.received.stream().filter(l -> l.contains("have been cleared")).count());
		assertFalse(got(away, "have been cleared"));
	}

	/** Job 17: a filled frame opens the 9-slot view with its item in slot 4, whose panes can't be taken; a second click within the cooldown gets the message. */
	@Test
	void filledFrameOpensView() {
		CraftPlayer p = join("Anna");
		ItemFrame f = (ItemFrame) server.getWorld("world").spawnEntity(p.getLocation(), EntityType.ITEM_FRAME);
		f.setItem(new ItemStack(Material.DIAMOND_SWORD));
		// The frame click is cancelled, so the item stays in the frame and only the view opens.
		assertTrue(p.interactEntity(f).isCancelled());
		Inventory view = p.getOpenInventory();
		assertEquals("§8Item Frame", view.getName());
		assertEquals(9, view.getSize());
		assertEquals(Material.DIAMOND_SWORD, view.getItem(4).getType());
		// Slot 0 is a filler pane, so clicking it is cancelled.
		assertTrue(p.click(0).isCancelled());
		assertEquals(Material.STAINED_GLASS_PANE, view.getItem(0).getType());
		// Slot 4 is not cancelled, so the item can be taken into the inventory.
		assertFalse(p.click(4).isCancelled());
		assertEquals(Material.DIAMOND_SWORD, p.getInventory().getItem(0).getType());
		p.closeInventory();
		p.interactEntity(f);
		// Reopening at once hits the cooldown.
		assertNull(p.getOpenInventory());
		assertTrue(got(p, "Please wait a moment."));
		config("ItemFrames.Cooldown Enabled", false);
		p.interactEntity(f);
		assertNotNull(p.getOpenInventory());
		config("ItemFrames.Cooldown Enabled", true);
		p.closeInventory();
		// The cooldown ends after 100 ticks. At 99 it still holds.
		server.tick(99);
		p.interactEntity(f);
		assertNull(p.getOpenInventory());
		server.tick(1);
		p.interactEntity(f);
		assertNotNull(p.getOpenInventory());
	}

	/** Job 17: an empty frame is locked for a player (even in creative) and for an admin out of creative, open for an admin in creative and outside the world. */
	@Test
	void emptyFrameLocked() {
		CraftPlayer p = join("Anna");
		ItemFrame f = (ItemFrame) server.getWorld("world").spawnEntity(p.getLocation(), EntityType.ITEM_FRAME);
		p.getInventory().setItem(0, new ItemStack(Material.APPLE));
		// A plain player cannot put an item into an empty frame.
		assertTrue(p.interactEntity(f).isCancelled());
		p.setGameMode(GameMode.CREATIVE);
		assertTrue(p.interactEntity(f).isCancelled());
		p.addAttachment(plugin, "SkyPvP.Admin", true);
		p.setGameMode(GameMode.SURVIVAL);
		assertTrue(p.interactEntity(f).isCancelled());
		// An admin in survival leaves the frame empty.
		assertEquals(Material.AIR, f.getItem().getType());
		p.setGameMode(GameMode.CREATIVE);
		p.interactEntity(f);
		// Only admin plus creative places the apple.
		assertEquals(Material.APPLE, f.getItem().getType());
		CraftPlayer away = join("Ben");
		away.teleport(lobby());
		away.getInventory().setItem(0, new ItemStack(Material.BREAD));
		ItemFrame g = (ItemFrame) server.getWorld("lobby").spawnEntity(lobby(), EntityType.ITEM_FRAME);
		away.interactEntity(g);
		// In the lobby the frame is not guarded.
		assertEquals(Material.BREAD, g.getItem().getType());
	}

	/** Job 17: hits on a frame by a player (even in creative), a builder out of creative or an arrow are cancelled; a creative builder breaks it. */
	@Test
	void frameHits() {
		CraftPlayer p = join("Anna");
		ItemFrame f = (ItemFrame) server.getWorld("world").spawnEntity(p.getLocation(), EntityType.ITEM_FRAME);
		f.damage(1, p, DamageCause.ENTITY_ATTACK);
		// An arrow's hit is cancelled too.
		f.damage(1, server.getWorld("world").spawnEntity(p.getLocation(), EntityType.ARROW), DamageCause.ENTITY_ATTACK);
		p.setGameMode(GameMode.CREATIVE);
		f.damage(1, p, DamageCause.ENTITY_ATTACK);
		p.addAttachment(plugin, "SkyPvP.Build", true);
		p.setGameMode(GameMode.SURVIVAL);
		f.damage(1, p, DamageCause.ENTITY_ATTACK);
		// None of the four hits broke the frame.
		assertFalse(f.isDead());
		p.setGameMode(GameMode.CREATIVE);
		f.damage(1, p, DamageCause.ENTITY_ATTACK);
		assertTrue(f.isDead());
	}

	/** Job 18: right-clicking an anvil in the world opens an anvil inventory; other clicks and the lobby don't. */
	@Test
	void anvilOpens() {
		CraftPlayer p = join("Anna");
		Block anvil = block("world", 1, 64, Material.ANVIL);
		assertTrue(p.interact(Action.RIGHT_CLICK_BLOCK, anvil).isCancelled());
		assertEquals(InventoryType.ANVIL, p.getOpenInventory().getType());
		assertTrue(got(p, "[Inventory] Repairing"));
		p.closeInventory();
		p.interact(Action.LEFT_CLICK_BLOCK, anvil);
		// A left-click and a right-click into air must not open it.
		p.interact(Action.RIGHT_CLICK_AIR, null);
		p.teleport(lobby());
		p.interact(Action.RIGHT_CLICK_BLOCK, block("lobby", 1, 64, Material.ANVIL));
		assertNull(p.getOpenInventory());
	}

	/** Job 19: a first join creates the stats entry and the scoreboard, a later join keeps the stats; without Bungee Join no teleport or message. */
	@Test
	void firstJoinCreatesStats() {
		CraftPlayer p = join("Anna");
		String id = p.getUniqueId().toString();
		YamlConfiguration stats = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "stats.yml"));
		assertEquals("Anna", stats.getString(id + ".Name"));
		assertEquals(0, stats.getInt(id + ".Kills"));
		assertTrue(got(p, "[Sidebar]"));
		// Without Bungee Join, the player stays at the world spawn and gets no join message.
		assertEquals(server.getWorld("world").getSpawnLocation(), p.getLocation());
		assertFalse(got(p, "joined"));
		// Kills changed between sessions must survive a rejoin. The entry is created only on a
		// first join.
		StatsData.cfg_stats_file.set(id + ".Kills", 3);
		server.quit(p);
		join("Anna");
		assertEquals(3, StatsData.cfg_stats_file.getInt(id + ".Kills"));
	}

	/** Job 19: with Bungee Join a returning or first joiner goes to a spawn, the join message is broadcast (if enabled) and every scoreboard refreshes. */
	@Test
	void bungeeJoin() {
		setSpawns();
		// Anna's earlier join makes her a returning player.
		server.quit(join("Anna"));
		config("Config.Bungee Join", true);
		CraftPlayer early = join("Ben");
		// Ben is in the lobby, so the broadcast reaches players outside the world too.
		early.teleport(lobby());
		early.received.clear();
		CraftPlayer p = join("Anna");
		assertTrue(atSpawn(p));
		assertTrue(got(early, "Anna §7joined SkyPvP."));
		assertTrue(got(early, "[Sidebar]"));
		config("Join and Quit.Messages.Join.Enabled", false);
		assertTrue(atSpawn(join("Cleo")));
		assertFalse(got(early, "Cleo"));
	}

	/** Job 20: "[skypvp]"/"join" and "leave" signs get the configured lines; other signs stay as written. */
	@Test
	void signLines() {
		CraftPlayer p = join("Anna");
		// Matching ignores case: [SkyPvP]/JOIN and [skypvp]/leave both qualify.
		Sign join = (Sign) p.placeSign(block("world", 1, 64, Material.AIR), "[SkyPvP]", "JOIN", "", "").getBlock().getState();
		assertEquals("§8[§3SkyPvP§8]", join.getLine(0));
		assertEquals("§aJoin", join.getLine(1));
		Sign quit = (Sign) p.placeSign(block("world", 2, 64, Material.AIR), "[skypvp]", "leave", "", "").getBlock().getState();
		assertEquals("§cLeave", quit.getLine(1));
		Sign other = (Sign) p.placeSign(block("world", 3, 64, Material.AIR), "Shop", "open", "", "").getBlock().getState();
		assertEquals("Shop", other.getLine(0));
		assertEquals("open", other.getLine(1));
	}

	/** Job 20: a join sign teleports to a spawn with the scoreboard and the join message 5 ticks later; a quit sign runs skypvp leave. */
	@Test
	void signClicks() {
		setSpawns();
		CraftPlayer p = join("Anna");
		Block join = p.placeSign(block("world", 1, 64, Material.AIR), "[skypvp]", "join", "", "").getBlock();
		Block quit = p.placeSign(block("world", 2, 64, Material.AIR), "[skypvp]", "leave", "", "").getBlock();
		p.received.clear();
		p.interact(Action.RIGHT_CLICK_BLOCK, join);
		assertTrue(atSpawn(p));
		assertTrue(got(p, "[Sidebar]"));
		// The join message comes 5 ticks after the click. At 4 it must not have arrived yet.
		server.tick(4);
		assertFalse(got(p, "joined SkyPvP"));
		server.tick(1);
		assertTrue(got(p, "Anna §7joined SkyPvP."));
		p.interact(Action.RIGHT_CLICK_BLOCK, quit);
		assertTrue(got(p, "Anna §7left SkyPvP."));
	}

	/** Job 21: stepping on a gold plate over an iron block launches the player: up by Jumppads.Y, forward by the multiplier. */
	@Test
	void jumpPadLaunches() {
		CraftPlayer p = join("Anna");
		block("world", 1, 63, Material.IRON_BLOCK);
		block("world", 1, 64, Material.GOLD_PLATE);
		// Y 1 comes from Jumppads.Y and Z 3 from the multiplier along the facing direction. Yaw 0
		// faces +Z.
		p.moveTo(new Location(server.getWorld("world"), 1.5, 64, 5.5));
		assertEquals(1, p.getVelocity().getY());
		assertEquals(3, p.getVelocity().getZ(), 1e-9);
	}

	/** Job 21: no launch from a plate without iron, from iron without a plate, in the lobby or with jump pads off. */
	@Test
	void noLaunchElsewhere() {
		CraftPlayer p = join("Anna");
		// Sets up one case each: a plate without iron, iron without a plate, and a full pad used
		// with pads off and in the lobby.
		block("world", 1, 64, Material.GOLD_PLATE);
		block("world", 2, 63, Material.IRON_BLOCK);
		block("world", 3, 63, Material.IRON_BLOCK);
		block("world", 3, 64, Material.GOLD_PLATE);
		block("lobby", 3, 63, Material.IRON_BLOCK);
		block("lobby", 3, 64, Material.GOLD_PLATE);
		p.moveTo(new Location(server.getWorld("world"), 1.5, 64, 5.5));
		p.moveTo(new Location(server.getWorld("world"), 2.5, 64, 5.5));
		config("Jumppads.Enabled", false);
		p.moveTo(new Location(server.getWorld("world"), 3.5, 64, 5.5));
		config("Jumppads.Enabled", true);
		p.teleport(lobby());
		p.moveTo(new Location(server.getWorld("lobby"), 3.5, 64, 5.5));
		// None of the four moves launched the player.
		assertEquals(0, p.getVelocity().getY());
	}

	/** Job 22: breaking a sponge in the world removes it at once, gives a reward (items, mobs, a stand or "Nothing...") and puts it back after Replace Time. */
	@Test
	void luckyBlockRewardsAndComesBack() {
		CraftPlayer p = join("Anna");
		World w = server.getWorld("world");
		Block sponge = block("world", 1, 64, Material.SPONGE);
		int before = w.getEntities().size();
		// The break is cancelled and the plugin sets the sponge to air, so no vanilla drop
		// appears.
		assertTrue(p.breakBlock(sponge).isCancelled());
		assertEquals(Material.AIR, sponge.getType());
		// The reward is random, so either new entities appear or the Nothing message is sent.
		assertTrue(w.getEntities().size() > before || got(p, "§c§oNothing..."));
		// Replace Time gives 100 ticks. At 99 the sponge must still be gone.
		server.tick(99);
		assertEquals(Material.AIR, sponge.getType());
		server.tick(1);
		assertEquals(Material.SPONGE, sponge.getType());
		config("Lucky Blocks.Replace Placed Lucky Blocks", false);
		p.breakBlock(sponge);
		server.tick(100);
		// With replacing off, the sponge stays gone.
		assertEquals(Material.AIR, sponge.getType());
	}

	/** Jobs 22/23: with Break Blocks true a player's break in the world is cancelled, a creative builder's and one in the lobby are not; with false it goes through; lucky blocks on or off. */
	@Test
	void breakProtection() {
		CraftPlayer p = join("Anna");
		CraftPlayer b = builder("Bob");
		CraftPlayer away = join("Cleo");
		away.teleport(lobby());
		// Protection must behave the same with lucky blocks on and off.
		for (boolean lucky : new boolean[] {true, false}) {
			config("Lucky Blocks.Enabled", lucky);
			config("World Protection.Break Blocks", true);
			Block stone = block("world", 1, 64, Material.STONE);
			p.breakBlock(stone);
			assertEquals(Material.STONE, stone.getType());
			b.breakBlock(stone);
			assertEquals(Material.AIR, stone.getType());
			assertFalse(away.breakBlock(block("lobby", 1, 64, Material.STONE)).isCancelled());
			config("World Protection.Break Blocks", false);
			assertFalse(p.breakBlock(block("world", 1, 64, Material.STONE)).isCancelled());
		}
	}

	/** Job 23: stone placed in the world is reverted unless by a creative builder or in the lobby; sponges stay while lucky-block placing is on; Place Blocks false lets stone in. */
	@Test
	void placeProtection() {
		CraftPlayer p = join("Anna");
		CraftPlayer b = builder("Bob");
		CraftPlayer away = join("Cleo");
		away.teleport(lobby());
		assertEquals(Material.AIR, p.placeBlock(block("world", 1, 64, Material.AIR), Material.STONE).getBlock().getType());
		// A placed sponge stays while lucky-block placing is on.
		assertEquals(Material.SPONGE, p.placeBlock(block("world", 2, 64, Material.AIR), Material.SPONGE).getBlock().getType());
		assertEquals(Material.STONE, b.placeBlock(block("world", 3, 64, Material.AIR), Material.STONE).getBlock().getType());
		assertEquals(Material.STONE, away.placeBlock(block("lobby", 1, 64, Material.AIR), Material.STONE).getBlock().getType());
		config("Lucky Blocks.Enable Lucky Blocks Placing", false);
		// With placing off, the sponge is reverted like any other block.
		assertEquals(Material.AIR, p.placeBlock(block("world", 4, 64, Material.AIR), Material.SPONGE).getBlock().getType());
		assertEquals(Material.STONE, b.placeBlock(block("world", 5, 64, Material.AIR), Material.STONE).getBlock().getType());
		config("World Protection.Place Blocks", false);
		assertEquals(Material.STONE, p.placeBlock(block("world", 6, 64, Material.AIR), Material.STONE).getBlock().getType());
	}

	/** Job 23: with Protect Chests true a player's right-click on a chest is cancelled and a creative builder opens it; with false or in the lobby it opens. */
	@Test
	void chestProtection() {
		CraftPlayer p = join("Anna");
		Block chest = block("world", 1, 64, Material.CHEST);
		p.interact(Action.RIGHT_CLICK_BLOCK, chest);
		// Trapped chests are protected like plain chests.
		assertTrue(p.interact(Action.RIGHT_CLICK_BLOCK, block("world", 2, 64, Material.TRAPPED_CHEST)).isCancelled());
		assertNull(p.getOpenInventory());
		CraftPlayer b = builder("Bob");
		b.interact(Action.RIGHT_CLICK_BLOCK, chest);
		assertEquals("Chest", b.getOpenInventory().getName());
		CraftPlayer away = join("Cleo");
		away.teleport(lobby());
		away.interact(Action.RIGHT_CLICK_BLOCK, block("lobby", 1, 64, Material.CHEST));
		assertEquals("Chest", away.getOpenInventory().getName());
		config("World Protection.Protect Chests", false);
		p.interact(Action.RIGHT_CLICK_BLOCK, chest);
		assertEquals("Chest", p.getOpenInventory().getName());
	}

	/** Job 24: with Block Burning true fire neither burns nor ignites blocks; with false both happen. */
	@Test
	void burning() {
		World w = server.getWorld("world");
		Block burnt = block("world", 1, 64, Material.WOOD);
		Block lit = block("world", 2, 64, Material.WOOD);
		w.burn(burnt);
		w.ignite(lit);
		assertEquals(Material.WOOD, burnt.getType());
		assertEquals(Material.WOOD, lit.getType());
		config("World Protection.Block Burning", false);
		w.burn(burnt);
		w.ignite(lit);
		// Burning turns the block to air, while igniting puts fire in the block.
		assertEquals(Material.AIR, burnt.getType());
		assertEquals(Material.FIRE, lit.getType());
	}

	/** Job 24: with Block Explode Damage true an explosion leaves the blocks; with false it destroys them. */
	@Test
	void explosions() {
		World w = server.getWorld("world");
		Block stone = block("world", 1, 64, Material.STONE);
		w.createExplosion(stone.getLocation(), 3);
		assertEquals(Material.STONE, stone.getType());
		config("World Protection.Block Explode Damage", false);
		w.createExplosion(stone.getLocation(), 3);
		// The same explosion now removes the stone it left before.
		assertEquals(Material.AIR, stone.getType());
	}
}
