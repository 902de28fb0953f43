package MySQL_Database;

import Main.Main_2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * The one MySQL connection, opened from the "MySQL.*" config keys. SQL_Stats reads and writes
 * through it.
 */
public class MySQL {

	/**
	 * Null until a connect succeeds, and null again after disconnect.
	 */
	public static Connection con;

	public static void connect(Main_2 pl) {
		String host = pl.getConfig().getString("MySQL.Host");
		int port = pl.getConfig().getInt("MySQL.Port");
		String database = pl.getConfig().getString("MySQL.Database");
		String user = pl.getConfig().getString("MySQL.User");
		String password = pl.getConfig().getString("MySQL.Password");
		try {
			// Loading the class registers Connector/J with DriverManager, also when the driver
			// sits in the plug-in jar, where DriverManager's own lookup would not see it.
			Class.forName("com.mysql.cj.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		try {
			// A missing Port key reads 0 and ends up in the URL as it is.
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
			// UUID as primary key is what lets SQL_Stats' ON DUPLICATE KEY add to an existing row
			// instead of inserting a second one.
			PreparedStatement ps = con.prepareStatement("CREATE TABLE IF NOT EXISTS Stats (UUID VARCHAR(36) PRIMARY KEY, Kills INT NOT NULL DEFAULT 0, Deaths INT NOT NULL DEFAULT 0)");
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void disconnect() {
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Cleared so that a second disconnect does nothing.
			con = null;
		}
	}
}
