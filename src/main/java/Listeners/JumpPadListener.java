package Listeners;

import Main.Main_2;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class JumpPadListener implements Listener {
	
	private Main_2 pl;
	
	public JumpPadListener(Main_2 main){
		pl = main;
	}
	
	/**************************************************************************************************************
	 * Here is the Setup of the JumpPads that the will work. If you look you'll find Iron Blocks and a Gold Plate
	 * over it. The Iron Block is at the Coords (x y z) where the Plate is at the Coords (x y+1 z). If you walk now
	 * on it you get Jump of some Blocks. You can configure in the Konfiguration the Multiplier and the Y Coordinate.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		String world = pl.getConfig().getString("Config.Enabled World");
		// Both values are read as ints, so a multiplier of 1.5 in the config does not survive; Y
		// sets the upward speed outright instead of adding to it.
		int m = pl.getConfig().getInt("Jumppads.Multiplier");
		int y = pl.getConfig().getInt("Jumppads.Y");
		if(pl.getConfig().getBoolean("Jumppads.Enabled") && p.getLocation().getWorld().getName().equalsIgnoreCase(world)){
			// The player's own block is the plate, because the pressure plate occupies the block
			// the feet stand in; the iron block must be directly below it.
			if(p.getLocation().getBlock().getType() == Material.GOLD_PLATE){
				if(p.getLocation().subtract(0.0, 1, 0.0).getBlock().getType() == Material.IRON_BLOCK){
					
					// getDirection includes the pitch, so looking down lowers the horizontal push;
					// setY afterwards replaces that vertical part. Example: m = 3, looking
					// straight ahead along x gives (3, Y, 0).
					Vector v = p.getLocation().getDirection().multiply(m).setY(y);
					p.setVelocity(v);
					
					
					p.playSound(p.getLocation(), Sound.ENTITY_ENDERDRAGON_FLAP, 3, 2);
					p.getWorld().playEffect(p.getLocation(), Effect.EXPLOSION_LARGE, 4);
					
					
				}
			}
		}
		
	}

}
