// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ArmorStand extends LivingEntity {
	public void setHelmet(ItemStack item) {
		getEquipment().setHelmet(item);
	}

	public void setChestplate(ItemStack item) {
		getEquipment().setChestplate(item);
	}

	public void setLeggings(ItemStack item) {
		getEquipment().setLeggings(item);
	}

	public void setBoots(ItemStack item) {
		getEquipment().setBoots(item);
	}
}
