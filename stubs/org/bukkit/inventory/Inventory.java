// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final String name;
	private final InventoryType type;
	private final ItemStack[] contents;

	public Inventory(int size, String name, InventoryType type) {
		this.name = name;
		this.type = type;
		contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public InventoryType getType() {
		return type;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Each stack goes to the first empty slot; what finds none is handed back by its index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Never merges stacks, unlike Bukkit, which first tops up similar partial stacks.
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot < 0) left.put(i, items[i]);
			else contents[slot] = items[i];
		}
		return left;
	}

	@Override
	public String toString() {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) items.add(i + "=" + contents[i]);
		}
		return name + " " + items;
	}
}
