/*
 * Handles clicks in two menus, each told apart by its inventory title: the item-frame preview,
 * whose glass filler panes are locked, and the kits menu, where clicking an item gives the kit
 * named by its display name after a permission check.
 */
package Listeners;

import Datas.KitsData;
import Datas.KitsMenuData;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ClickInvListener implements Listener {
	private Main_2 pl;

	public ClickInvListener(Main_2 main) {
		this.pl = main;
	}

	@EventHandler
	public void on(InventoryClickEvent e) {
		String invName = pl.getConfig().getString("ItemFrames.Inventory Title").replace("&", "§");
		Player p = (Player) e.getWhoClicked();
		String MenuName = KitsMenuData.cfg.getString("AllKits.Inventory.Name").replace("&", "§");
		// A null anywhere ends the handler through the empty catch, such as a click outside the
		// window, where getClickedInventory is null.
		try {
			if (e.getInventory().getName().equalsIgnoreCase(invName) && e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
				e.setCancelled(true);
			}
			if (e.getClickedInventory().getName().equalsIgnoreCase(MenuName)) {
				e.setCancelled(true);
				// Colour codes are stripped to form the kit key, so a display name of §aWarrior
				// reads AllKits.Warrior.
				String kit = e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("(?i)§[0-9a-fk-or]", "");
				if(p.hasPermission(KitsData.cfg.getString("AllKits." + kit + ".Permissions"))) {
					for (String all : KitsData.cfg.getStringList("AllKits." + kit + ".Items")) {
						int ID = 0;
						int subID = 0;
						int amount = 0;
						// An entry is read as "ID:subID, amount" or "ID, amount"; the subID is the whole
						// number between the colon and the comma.
						if(all.contains(":")) {
							String[] array = all.split(":");
					        ID = Integer.valueOf(array[0]);
					        String a = array[1];
					        a = a.substring(0,a.indexOf(","));
					        subID = Integer.valueOf(a);
						} else {
							ID = Integer.valueOf(all.substring(0, all.indexOf(",")));
						}
				        // For "35:14, 3" this gives ID 35, subID 14 and amount 3, and "276, 1"
				        // gives 276, 0 and 1; the amount is only found after a comma followed by a
				        // space.
				        String[] array = all.split(", ");
				        amount = Integer.valueOf(array[1]);
				        final ItemStack Item = new ItemStack(ID, amount, (short) subID);
						// The inventory and armour are cleared once per entry, but every add waits
						// two ticks, so all clears finish before any kit item arrives.
						p.getInventory().clear();
						p.getInventory().setHelmet(null);
						p.getInventory().setChestplate(null);
						p.getInventory().setLeggings(null);
						p.getInventory().setBoots(null);
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
							
							@Override
							public void run() {
								p.getInventory().addItem(Item);
								
							}
						}, 2);
					}
				} else {
					String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");
					p.sendMessage(noPerm);
					p.closeInventory();
				}
				p.closeInventory();
			}
		} catch (NullPointerException e1) {}
	}
}
