/*
 * Reads and adds per-player kill and death counts through the shared MySQL.con, which
 * MySQL.connect must have opened first. Each public method picks a statement and hands it to get,
 * which returns the first column of the first row, or to add. SQL errors are printed and
 * swallowed, so a failed read yields 0 and a failed add changes nothing.
 */
package MySQL_Database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Kills and deaths in the Stats table, keyed by the player's UUID string. A player without a row
 * reads 0; the first add creates the row.
 */
public class SQL_Stats {

	public static int getKills(String uuid) {
		return get(uuid, "SELECT Kills FROM Stats WHERE UUID = ?");
	}

	public static int getDeaths(String uuid) {
		return get(uuid, "SELECT Deaths FROM Stats WHERE UUID = ?");
	}

	public static void addKills(String uuid, int amount) {
		add(uuid, amount, "INSERT INTO Stats (UUID, Kills) VALUES (?, ?) ON DUPLICATE KEY UPDATE Kills = Kills + ?");
	}

	public static void addDeaths(String uuid, int amount) {
		add(uuid, amount, "INSERT INTO Stats (UUID, Deaths) VALUES (?, ?) ON DUPLICATE KEY UPDATE Deaths = Deaths + ?");
	}

	private static int get(String uuid, String sql) {
		try (PreparedStatement ps = MySQL.con.prepareStatement(sql)) {
			ps.setString(1, uuid);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					return rs.getInt(1);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	private static void add(String uuid, int amount, String sql) {
		try (PreparedStatement ps = MySQL.con.prepareStatement(sql)) {
			ps.setString(1, uuid);
			ps.setInt(2, amount);
			// The amount is bound twice: parameter 2 seeds a new row, parameter 3 increments an
			// existing one; adding 2 to a row holding 5 gives 7, with no row it gives 2.
			ps.setInt(3, amount);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
