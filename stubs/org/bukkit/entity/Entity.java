// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public class Entity {
	private final UUID uuid;
	protected Location location;
	protected boolean dead;
	private String customName;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity() {
		this(UUID.randomUUID());
	}

	protected Entity(UUID uuid) {
		this.uuid = uuid;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		if (to.getWorld() == null) throw new IllegalArgumentException("location.world");
		location = to.clone();
		return true;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		Bukkit.getServer().entities.remove(this);
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> list = new ArrayList<>();
		for (Entity e : getWorld().getEntities()) {
			Location l = e.location;
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) list.add(e);
		}
		return list;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	/**
	 * Empty body: the flag is not kept, whereas Bukkit sets whether the name shows above the
	 * entity.
	 */
	public void setCustomNameVisible(boolean visible) {
	}

	public Vector getVelocity() {
		// Gives the stored vector itself, so changing it changes the entity; Bukkit returns a new
		// vector.
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/** Stand-in: damage from a source, or none, goes through the damage events before it is dealt. */
	public void damage(double amount, Entity source, EntityDamageEvent.DamageCause cause) {
		EntityDamageEvent e = source == null ? new EntityDamageEvent(this, cause, amount) : new EntityDamageByEntityEvent(source, this, cause, amount);
		if (!dead && !Bukkit.getServer().call(e).isCancelled() && !dead) hurt(e.getDamage(), source);
	}

	/** An entity without health, such as an item frame, breaks at the first blow. */
	protected void hurt(double amount, Entity source) {
		remove();
	}
}
