// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Unlike Bukkit, this stub's getItemMeta hands out one shared meta, not a copy, so edits show
 * without setItemMeta, which always returns true; equals is not overridden.
 */
public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
	}

	public ItemStack(int typeId) {
		this(Material.getMaterial(typeId));
	}

	public ItemStack(int typeId, int amount, short damage) {
		this(Material.getMaterial(typeId), amount, damage);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** The meta of this stack, of the kind its type takes. */
	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = type == Material.POTION || type == Material.TIPPED_ARROW ? new PotionMeta() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		}
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		String name = meta == null ? null : meta.getDisplayName();
		return type + "x" + amount + (durability == 0 ? "" : ":" + durability) + (name == null ? "" : " '" + name + "'");
	}
}
