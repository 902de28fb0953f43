package Listeners;

import Main.Main_2;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class NoGriefListener implements Listener {
	
	private Main_2 pl;
	
	public NoGriefListener(Main_2 main){
		pl = main;
	}
	
	/************************************************************************************************
	 * Here is the Method with the Fire and Burning Blocks to disable it you need to Configure
	 * it in the Konfiguration. Explosions can also be kept from breaking any blocks.
	 * Everything you can disable and enable in the Konfiguration
	 */
	@EventHandler
	public void on(BlockBurnEvent e){
		// Turning the setting off clears cancellation set by any earlier listener.
		if(pl.getConfig().getBoolean("World Protection.Block Burning")){
			e.setCancelled(true);
		}else{
			e.setCancelled(false);
		}
	}
	@EventHandler
	public void onFire(BlockIgniteEvent e){
		if(pl.getConfig().getBoolean("World Protection.Block Burning")){
			e.setCancelled(true);
		}else{
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onExplode(EntityExplodeEvent e){
		if(pl.getConfig().getBoolean("World Protection.Block Explode Damage")){
			// Emptying the block list keeps the explosion and its entity damage but destroys no
			// blocks.
			e.blockList().clear();
		}
	}

}
