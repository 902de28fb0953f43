/*
 * Opens a fresh anvil window when a player right-clicks an anvil block in the configured world,
 * and cancels the block's own use.
 */
package Listeners;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class InfAnvilListener implements Listener {
	private Main_2 pl;

	public InfAnvilListener(Main_2 main) {
		this.pl = main;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		String world = pl.getConfig().getString("Config.Enabled World");
		Block b = e.getClickedBlock();
		Player p = e.getPlayer();
		// The window is created before any check, on every interact event.
		Inventory anvil = Bukkit.createInventory(p, InventoryType.ANVIL);
		if (p.getLocation().getWorld().getName().equalsIgnoreCase(world)) {
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// getClickedBlock is only read once the action is RIGHT_CLICK_BLOCK, where a block
				// is present.
				if (b.getType() == Material.ANVIL) {
					e.setCancelled(true);
					p.openInventory(anvil);
				}
			}
		}
	}

}
