// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.enchantments;

/**
 * An enum here; in Bukkit Enchantment is a class with static constants.
 */
public enum Enchantment {
	ARROW_DAMAGE, ARROW_FIRE, ARROW_INFINITE, ARROW_KNOCKBACK, DAMAGE_ALL, DAMAGE_UNDEAD, DURABILITY, FIRE_ASPECT,
	KNOCKBACK, LOOT_BONUS_MOBS, LUCK, LURE, MENDING, PROTECTION_ENVIRONMENTAL, PROTECTION_FALL, PROTECTION_PROJECTILE,
	THORNS
}
