/*
 * Static holder for the stats YAML file; reload re-parses stats_file into cfg_stats_file, so set
 * stats_file first.
 */
package Datas;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class StatsData {

	public static File stats_file;
	public static FileConfiguration cfg_stats_file;

	public static void reload() {
		cfg_stats_file = YamlConfiguration.loadConfiguration(stats_file);
	}
}
