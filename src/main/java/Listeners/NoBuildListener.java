package Listeners;

import Main.Main_2;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class NoBuildListener implements Listener {
	
	private Main_2 pl;

	public NoBuildListener(Main_2 main){
		pl = main;
	}
	
	/****************************************************************************************************************
	 * Here is the Lucky Blocks "No Place Blocks" Setup, that you don't can place the Blocks and that you always
	 * just can place Sponges. This Method you can disable in the Konfiguration.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		String world = pl.getConfig().getString("Config.Enabled World");
		Player p = e.getPlayer();
			// With protection off, cancellation is cleared even if another listener had set it.
			if(pl.getConfig().getBoolean("World Protection.Place Blocks")){
				if(p.getWorld().getName().equalsIgnoreCase(world)){
					e.setCancelled(true);
					// Only a player with SkyPvP.Build who is also in creative mode bypasses the
					// block; either alone is not enough.
					if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE){
						e.setCancelled(false);
					}
				}
				}else{
					e.setCancelled(false);
				}
			// This check runs after world protection and overrides it: with lucky block placing
			// on, sponges are always allowed in the enabled world, even if placing is protected.
			if(pl.getConfig().getBoolean("Lucky Blocks.Enabled")){
				if(pl.getConfig().getBoolean("Lucky Blocks.Enable Lucky Blocks Placing")){
					if(p.getWorld().getName().equalsIgnoreCase(world)){
						if(e.getBlock().getType() == Material.SPONGE){
							e.setCancelled(false);
						}else{
							e.setCancelled(true);
							if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE){
								e.setCancelled(false);
							}
						}
						}
					}
			}
	}
	
	/*****************************************************************************************
	 * Here is the Method that you can disable in the Konfiguration if you want to break blocks.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		String world = pl.getConfig().getString("Config.Enabled World");
		Player p = e.getPlayer();
			if(pl.getConfig().getBoolean("World Protection.Break Blocks")){
				if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)){
					e.setCancelled(true);
					if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE){
						e.setCancelled(false);
					}
			  }
				}else{
					e.setCancelled(false);
				}
	}
	
	/****************************************************************************************
	 * Here is the Chest protection if you don't want that the people can open Chests like:
	 * Chests or Trapped Chests. It depends on the "Protect Chests" setting in the Konfiguration.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		String world = pl.getConfig().getString("Config.Enabled World");
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// Chests are only protected when "Protect Chests" is true; false leaves them open.
			if(pl.getConfig().getBoolean("World Protection.Protect Chests")){
				if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)){
					// Checked for RIGHT_CLICK_BLOCK only, where a clicked block is present.
					if(b.getType() == Material.CHEST){
						e.setCancelled(true);
							if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE){
								e.setCancelled(false);
							}
						}
					if(b.getType() == Material.TRAPPED_CHEST){
						e.setCancelled(true);
							if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE){
								e.setCancelled(false);
							}
						}
					}
				}
			}
	}
	
}
