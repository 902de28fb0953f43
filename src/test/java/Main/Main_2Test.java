package Main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import MySQL_Database.MySQL;

class Main_2Test extends PluginServer {
	/** Job 1: the start writes config and data files, gives /skypvp its executor, registers the listeners and runs clear-lag. */
	@Test
	void enable() {
		for (String f : new String[] {"config.yml", "defaultkit.yml", "kits.yml", "kitsmenu.yml", "villagertrades.yml"}) {
			assertTrue(new File(plugin.getDataFolder(), f).isFile(), f);
		}
		// The default config leaves MySQL off, so no connection is opened.
		assertNull(MySQL.con);
		CraftPlayer p = join("Steve");
		p.performCommand("skypvp");
		assertTrue(got(p, "/skypvp stats <Player>"));
		World w = server.getWorld("world");
		w.setStorm(true);
		// The plug-in cancels the weather change, so the storm never starts.
		assertFalse(w.hasStorm());
		assertTrue(p.placeBlock(w.getBlockAt(1, 64, 1), Material.STONE).isCancelled());
		w.dropItemNaturally(p.getLocation(), new ItemStack(Material.DIRT));
		// One tick is enough for the clear-lag run to remove the dropped item.
		server.tick(1);
		assertFalse(w.getEntities().stream().anyMatch(e -> e instanceof Item));
		assertTrue(got(p, "Items and monsters have been cleared."));
	}

	/** Job 1: with Config.Use MySQL true, onEnable opens the MySQL connection. */
	@Test
	void enableOpensMySql() throws Exception {
		config("Config.Use MySQL", true);
		restart();
		assertFalse(MySQL.con.isClosed());
	}
}
