// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

/** A world of blocks kept by position, all of air until set; its entities are the server's in it. */
public class World {
	private final Server server;
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private boolean storm;

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		// Always 0.5, 64, 0.5 in this stub; Spigot gives the spawn point set for the world.
		return new Location(this, 0.5, 64, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location l) {
		return l.getBlock();
	}

	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<>();
		for (Entity e : server.entities) {
			if (e.getWorld() == this) list.add(e);
		}
		return list;
	}

	public List<Player> getPlayers() {
		List<Player> list = new ArrayList<>();
		for (Entity e : getEntities()) {
			if (e instanceof Player) list.add((Player) e);
		}
		return list;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		try {
			return spawn(type.getEntityClass().newInstance(), loc);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.name(), e);
		}
	}

	public Item dropItemNaturally(Location loc, ItemStack item) {
		return spawn(new Item(item), loc);
	}

	private <T extends Entity> T spawn(T entity, Location loc) {
		entity.teleport(loc);
		server.entities.add(entity);
		return entity;
	}

	/** Shown to the players of this world; nothing is drawn. */
	public void playEffect(Location loc, Effect effect, int data) {
		for (Player p : getPlayers()) {
			p.show("[Effect] " + effect);
		}
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		if (!server.call(new WeatherChangeEvent(this, storm)).isCancelled()) this.storm = storm;
	}

	/** Every solid block within the power of the blast is destroyed unless the event leaves it out. */
	public boolean createExplosion(Location loc, float power) {
		List<Block> hit = new ArrayList<>();
		for (Block b : blocks.values()) {
			Location l = b.getLocation();
			if (b.getType() != Material.AIR && Math.abs(l.getX() - loc.getX()) <= power && Math.abs(l.getY() - loc.getY()) <= power
					&& Math.abs(l.getZ() - loc.getZ()) <= power) hit.add(b);
		}
		EntityExplodeEvent e = server.call(new EntityExplodeEvent(null, loc, hit));
		if (e.isCancelled()) return false;
		for (Block b : e.blockList()) {
			b.setType(Material.AIR);
		}
		return true;
	}

	/** Stand-in: fire spreading to the block burns it away unless the event is cancelled. */
	public void burn(Block b) {
		if (!server.call(new BlockBurnEvent(b)).isCancelled()) b.setType(Material.AIR);
	}

	/** Stand-in: the block catches fire unless the event is cancelled. */
	public void ignite(Block b) {
		if (!server.call(new BlockIgniteEvent(b)).isCancelled()) b.setType(Material.FIRE);
	}
}
