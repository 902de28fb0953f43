/*
 * Static holder for one YAML data file; reload re-parses file into cfg, so set file first.
 */
package Datas;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DefaultKitData {

	public static File file;
	public static FileConfiguration cfg;

	public static void reload() {
		cfg = YamlConfiguration.loadConfiguration(file);
	}
}
