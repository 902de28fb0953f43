package Datas;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpawnLocData {

	public static File locs_file;
	public static FileConfiguration cfg_locs_file;

	public static void reload() {
		cfg_locs_file = YamlConfiguration.loadConfiguration(locs_file);
	}

	public static void saveFile() {
		try {
			cfg_locs_file.save(locs_file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
