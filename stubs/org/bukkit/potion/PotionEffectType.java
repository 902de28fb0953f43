// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.potion;

public enum PotionEffectType {
	ABSORPTION, BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, FAST_DIGGING, HARM, HEAL, HEALTH_BOOST, HUNGER, INCREASE_DAMAGE,
	INVISIBILITY, JUMP, POISON, REGENERATION, SLOW, SLOW_DIGGING, SPEED, WEAKNESS, WITHER
}
