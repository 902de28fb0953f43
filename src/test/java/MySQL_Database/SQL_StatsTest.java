/*
 * Checks that, with MySQL switched on, kills and deaths are stored through SQL_Stats and shown in
 * chat and in the sidebar. Before each test the config turns MySQL on and the server restarts, so
 * MySQL.con is open. Then clean deletes the two test players' rows, and it runs again after each
 * test, so every count starts at zero.
 */
package MySQL_Database;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Listeners.StatsListener;
import Main.PluginServer;

class SQL_StatsTest extends PluginServer {
	@BeforeEach
	void useMySql() throws Exception {
		config("Config.Use MySQL", true);
		restart();
		clean();
	}

	@AfterEach
	void clean() throws SQLException {
		PreparedStatement ps = MySQL.con.prepareStatement("DELETE FROM Stats WHERE UUID IN (?, ?)");
		ps.setString(1, CraftPlayer.offlineId("SqlKiller").toString());
		ps.setString(2, CraftPlayer.offlineId("SqlVictim").toString());
		ps.executeUpdate();
	}

	/** Job 30: with MySQL on, a kill is counted in MariaDB, not in the file, and /skypvp stats and the sidebar show it. */
	@Test
	void killCountedInMariaDb() {
		setSpawns();
		CraftPlayer v = join("SqlVictim"), k = join("SqlKiller");
		// The checks below expect this single hit from k to be recorded as one kill for k and one
		// death for v.
		v.damage(20, k);
		assertEquals(1, SQL_Stats.getKills(k.getUniqueId().toString()));
		assertEquals(1, SQL_Stats.getDeaths(v.getUniqueId().toString()));
		// The file-based count from StatsListener stays 0, which shows the kill went to the
		// database only.
		assertEquals(0, (int) StatsListener.getKills(k.getUniqueId()));
		assertTrue(got(k, "[Sidebar] §3SkyPvP §7- §eSqlKiller | §7Kills: §e1 |   | §7Deaths: §e0 |     | §7K/D: §e1.0"));
		assertTrue(got(v, "§7Kills: §e0 |   | §7Deaths: §e1 |     | §7K/D: §e0.0"));
		// Cleared so that the stats lines matched next come from the commands and not from sidebar
		// lines already received.
		k.received.clear();
		k.performCommand("skypvp stats SqlVictim");
		assertTrue(got(k, "§7Deaths: §e1"));
		k.performCommand("skypvp stats");
		assertTrue(got(k, "§7K/D: §e1.0"));
	}

	/** Job 30: a player without a row reads 0 kills and 0 deaths. */
	@Test
	void noRowReadsZero() {
		CraftPlayer k = join("SqlKiller");
		k.performCommand("skypvp stats");
		assertTrue(got(k, "§7Kills: §e0"));
		assertTrue(got(k, "§7Deaths: §e§e0"));
		assertTrue(got(k, "§7K/D: §e0.0"));
	}
}
