package Listeners;

import Datas.KitsMenuData;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens the kits menu from the kits menu file: one item per kit under AllKits.Kits, named after
 * the kit, so ClickInvListener can find the kit from the clicked item's name.
 */
public class OpenKitsInv {

	public static void openKits(Player p) {
		// The Name key must exist. Its & colour codes are turned into §.
		String name = KitsMenuData.cfg.getString("AllKits.Inventory.Name").replace("&", "§");
		// Bukkit accepts only a multiple of 9 here, up to 54.
		int size = KitsMenuData.cfg.getInt("AllKits.Inventory.Size");
		Inventory inv = Bukkit.createInventory(null, size, name);
		for (String kit : KitsMenuData.cfg.getConfigurationSection("AllKits.Kits").getKeys(false)) {
			// ID is read as a numeric item id, and a missing key reads 0.
			ItemStack is = new ItemStack(KitsMenuData.cfg.getInt("AllKits.Kits." + kit + ".ID"));
			ItemMeta im = is.getItemMeta();
			// The colour code is stripped again on click, leaving the kit name as the key.
			im.setDisplayName("§a" + kit);
			is.setItemMeta(im);
			// Kits that share a Slot overwrite each other, so only the last one read shows in the
			// menu.
			inv.setItem(KitsMenuData.cfg.getInt("AllKits.Kits." + kit + ".Slot"), is);
		}
		p.openInventory(inv);
	}
}
