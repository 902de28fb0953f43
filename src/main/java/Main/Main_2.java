/*
 * Plugin entry point that writes config.yml when missing and points each data holder at its file
 * in the data folder, loading it. It then sets the skypvp command executor, registers the
 * listeners and calls AutoClearLagListener.AutoCL. When Config.Use MySQL is true it also opens the
 * database connection. The holders are loaded before anything is registered, so a command or event
 * handled afterwards reads filled configs. On disable the MySQL connection is closed.
 */
package Main;

import Commands.SkyPvPCMD;

import Datas.DefaultKitData;
import Datas.KitsData;
import Datas.KitsMenuData;
import Datas.SpawnLocData;
import Datas.StatsData;
import Datas.VillagerTradesData;

import Listeners.AutoClearLagListener;
import Listeners.ClickInvListener;
import Listeners.FreeItemFrames;
import Listeners.InfAnvilListener;
import Listeners.JoinListener;
import Listeners.JoinSignListener;
import Listeners.JumpPadListener;
import Listeners.LuckyBlocksListener;
import Listeners.NoBuildListener;
import Listeners.NoGriefListener;
import Listeners.PlayerDeathListener;
import Listeners.QuitListener;
import Listeners.StatsScoreboardListener;
import Listeners.WeatherChangeListener;

import MySQL_Database.MySQL;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main_2 extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();

		// These four files have defaults in the jar, which dataFile copies out on first start;
		// each reload must follow its file assignment, since reload reads the static field.
		DefaultKitData.file = dataFile("defaultkit.yml");
		DefaultKitData.reload();
		KitsData.file = dataFile("kits.yml");
		KitsData.reload();
		KitsMenuData.file = dataFile("kitsmenu.yml");
		KitsMenuData.reload();
		VillagerTradesData.file = dataFile("villagertrades.yml");
		VillagerTradesData.reload();
		// Spawns and stats start empty; their files are created by the first save.
		SpawnLocData.locs_file = new File(getDataFolder(), "spawns.yml");
		SpawnLocData.reload();
		StatsData.stats_file = new File(getDataFolder(), "stats.yml");
		StatsData.reload();

		getCommand("skypvp").setExecutor(new SkyPvPCMD(this));

		Bukkit.getPluginManager().registerEvents(new ClickInvListener(this), this);
		Bukkit.getPluginManager().registerEvents(new FreeItemFrames(this), this);
		Bukkit.getPluginManager().registerEvents(new InfAnvilListener(this), this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(this), this);
		Bukkit.getPluginManager().registerEvents(new JoinSignListener(this), this);
		Bukkit.getPluginManager().registerEvents(new JumpPadListener(this), this);
		Bukkit.getPluginManager().registerEvents(new LuckyBlocksListener(this), this);
		Bukkit.getPluginManager().registerEvents(new NoBuildListener(this), this);
		Bukkit.getPluginManager().registerEvents(new NoGriefListener(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDeathListener(this), this);
		Bukkit.getPluginManager().registerEvents(new QuitListener(this), this);
		Bukkit.getPluginManager().registerEvents(new StatsScoreboardListener(this), this);
		Bukkit.getPluginManager().registerEvents(new WeatherChangeListener(this), this);

		AutoClearLagListener.AutoCL(this);

		// The database is connected last and only when this flag is true; otherwise MySQL.con is
		// not opened here.
		if (getConfig().getBoolean("Config.Use MySQL")) {
			MySQL.connect(this);
		}
	}

	@Override
	public void onDisable() {
		// disconnect itself skips a null connection, so it can be called whether or not MySQL was
		// enabled.
		MySQL.disconnect();
	}

	/**
	 * Returns the named file in the data folder, first writing the default shipped in the jar
	 * when the file is missing.
	 */
	private File dataFile(String name) {
		File file = new File(getDataFolder(), name);
		// The exists check keeps edits on disk across restarts, since the jar copy is only written
		// when the file is absent; a name not shipped in the jar makes saveResource throw.
		if (!file.exists()) {
			saveResource(name, false);
		}
		return file;
	}
}
