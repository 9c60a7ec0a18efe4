/*
 * A map from name to parsed YAML holds all the state. createConfig copies the jar's default into
 * the data folder only when no file is there, so a server owner's edits survive, and then loads
 * it; reloadConfig re-reads the file from disk and replaces the map entry. getConfig returns null
 * for a name never loaded.
 */
package me.tordavex.staffmode;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the loaded <name>.yml files of the data folder, which start as the defaults in the jar.
 */
public class ConfigManager {

	private HashMap<String, YamlConfiguration> configs = new HashMap<String, YamlConfiguration>();

	public void createConfig(String name, StaffMode plugin) throws IOException {
		File file = new File(plugin.getDataFolder(), name + ".yml");
		if (!file.exists())
			FileUtils.copyInputStreamToFile(plugin.getResource(name + ".yml"), file);
		reloadConfig(name, plugin);
	}

	public YamlConfiguration getConfig(String name, StaffMode plugin) {
		return configs.get(name);
	}

	public void reloadConfig(String name, StaffMode plugin) {
		configs.put(name, YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name + ".yml")));
	}

}
