package Datas;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpawnLocData {

	public static File locs_file;
	public static FileConfiguration cfg_locs_file;

	public static void reload() {
		cfg_locs_file = YamlConfiguration.loadConfiguration(locs_file);
	}

	/**
	 * Draws a spawn, 0 to 3 for Spawn_1 to Spawn_4, among those set with setspawn, each with the
	 * same chance; while none is set, any of the four.
	 */
	public static int randomSpawn(Random r) {
		List<Integer> set = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			// A spawn counts as set only when its Exists flag is true. A missing key reads false.
			if (cfg_locs_file.getBoolean("SkyPvP.Spawn_" + (i + 1) + ".Exists")) set.add(i);
		}
		return set.isEmpty() ? r.nextInt(4) : set.get(r.nextInt(set.size()));
	}

	/**
	 * A failed write is only printed. The values stay in memory, and the next reload replaces them
	 * with what is on disk.
	 */
	public static void saveFile() {
		try {
			cfg_locs_file.save(locs_file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
