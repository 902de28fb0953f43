/*
 * Locks item frames in the configured world and makes them hand out items: right-clicking a filled
 * frame opens a nine-slot view with the frame's item in the centre, optionally behind a per-player
 * cooldown, while damage to frames from players and some projectiles is cancelled. The filler
 * panes placed here are locked by ClickInvListener through the shared inventory title, so only the
 * centre item can be taken.
 */
package Listeners;

import Main.Main_2;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FreeItemFrames implements Listener {
	private Main_2 pl;

	public FreeItemFrames(Main_2 main) {
		this.pl = main;
	}

	/**
	 * Names of players on cooldown; a name is added when the view opens and removed by a delayed
	 * task.
	 */
	ArrayList<String> used = new ArrayList<String>();

	@EventHandler
	public void on(PlayerInteractEntityEvent e) {
		int Time = pl.getConfig().getInt("ItemFrames.Cooldown");
		String ItemFrameCooldown = pl.getConfig().getString("ItemFrames.Cooldown Message").replace("&", "§");
		String world = pl.getConfig().getString("Config.Enabled World");
		Entity en = e.getRightClicked();
		final Player p = e.getPlayer();
		if (en instanceof ItemFrame) {
			if (p.getWorld().getName().equalsIgnoreCase(world)) {
				final ItemFrame itfr = (ItemFrame) en;
				// An empty frame is locked as well, except for a player with SkyPvP.Admin in
				// creative mode, who can place an item in it.
				if (itfr.getItem().getType() == Material.AIR || itfr.getItem().getType() == null) {
					e.setCancelled(true);
					if(p.hasPermission("SkyPvP.Admin") && p.getGameMode() == GameMode.CREATIVE) {
						e.setCancelled(false);
					}
				} else {
					e.setCancelled(true);
					if(pl.getConfig().getBoolean("ItemFrames.Cooldown Enabled")) {
						if (!used.contains(p.getName())) {
							used.add(p.getName());
							openInventory(p, itfr.getItem());
							// The cooldown is in seconds, so an ItemFrames.Cooldown of 10 removes
							// the name after 200 ticks.
							Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
								@Override
								@EventHandler
								public void run() {
									used.remove(p.getName());
								}
							}, Time * 20);
						} else {
							p.sendMessage(ItemFrameCooldown);
						}
					} else {
						openInventory(p, itfr.getItem());
					}
				}
			}
		}
	}

	@EventHandler
	public void on(EntityDamageByEntityEvent e) {
		Entity en = e.getEntity();
		Entity damager = e.getDamager();
		if(en instanceof ItemFrame) {
			if(damager instanceof Player) {
				Player p = (Player) e.getDamager();
				e.setCancelled(true);
				// Only a creative player with SkyPvP.Build may damage frames; damager types not
				// listed here are left alone.
				if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE) {
					e.setCancelled(false);
				}
			} else if(damager instanceof Arrow) {
				e.setCancelled(true);
			} else if(damager instanceof FishHook) {
				e.setCancelled(true);
			} else if(damager instanceof Snowball) {
				e.setCancelled(true);
			} else if(damager instanceof Egg) {
				e.setCancelled(true);
			}
		}
	}

	private void openInventory(Player p, ItemStack item) {
		String invName = pl.getConfig().getString("ItemFrames.Inventory Title").replace("&", "§");
		Inventory inv = Bukkit.createInventory(null, 9, invName);
		int amount = pl.getConfig().getInt("ItemFrames.Item Amount");
		for(int i = 0; i != 9; i++) {
			ItemStack is = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName("§r");
			is.setItemMeta(im);
			inv.setItem(i, is);
		}
		
		// The amount comes from config, not from the frame, so every view offers ItemFrames.Item
		// Amount of the item in slot 4, the middle of slots 0 to 8.
		item.setAmount(amount);
		inv.setItem(4, item);
		p.openInventory(inv);
	}
}
