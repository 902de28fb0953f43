// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private double health = 20, maxHealth = 20;
	private final List<PotionEffect> effects = new ArrayList<>();
	private final EntityEquipment equipment = new EntityEquipment();
	private Player killer;

	public LivingEntity() {
	}

	protected LivingEntity(UUID uuid) {
		super(uuid);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		// No check here; Bukkit throws unless the new maximum is above 0.
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces an effect of the same type; Bukkit's one-argument form returns false and keeps
		// the old one.
		effects.removeIf(e -> e.getType() == effect.getType());
		return effects.add(effect);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.stream().anyMatch(e -> e.getType() == type);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public Player getKiller() {
		return killer;
	}

	public void damage(double amount) {
		damage(amount, null, DamageCause.CUSTOM);
	}

	public void damage(double amount, Entity source) {
		damage(amount, source, DamageCause.ENTITY_ATTACK);
	}

	@Override
	protected void hurt(double amount, Entity source) {
		health = Math.max(0, health - amount);
		if (health == 0) {
			dead = true;
			killer = source instanceof Player ? (Player) source : null;
			die();
		}
	}

	protected void die() {
		remove();
	}

	/** Stand-in: back to full health after a respawn. */
	protected void revive() {
		dead = false;
		health = maxHealth;
		effects.clear();
	}
}
