// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemFrame extends Entity {
	private ItemStack item = new ItemStack(Material.AIR);

	/** A copy of the item in the frame. */
	public ItemStack getItem() {
		ItemStack copy = new ItemStack(item.getType(), item.getAmount(), item.getDurability());
		copy.setItemMeta(item.getItemMeta());
		return copy;
	}

	public void setItem(ItemStack item) {
		this.item = item == null ? new ItemStack(Material.AIR) : item;
	}
}
