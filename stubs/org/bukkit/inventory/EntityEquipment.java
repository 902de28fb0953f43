// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.inventory;

/** What a mob wears and holds. */
public class EntityEquipment {
	private final ItemStack[] items = new ItemStack[5];

	public void setHelmet(ItemStack item) {
		items[0] = item;
	}

	public void setChestplate(ItemStack item) {
		items[1] = item;
	}

	public void setLeggings(ItemStack item) {
		items[2] = item;
	}

	public void setBoots(ItemStack item) {
		items[3] = item;
	}

	public void setItemInHand(ItemStack item) {
		items[4] = item;
	}
}
