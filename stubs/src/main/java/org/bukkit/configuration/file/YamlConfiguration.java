// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    private YamlConfiguration(Map<?, ?> values) {
        super(values);
    }

    /** An empty configuration when the file can't be read, as Bukkit gives. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // Malformed YAML throws out of here; Bukkit logs it and returns an empty
            // configuration.
            Object values = new Yaml().load(reader);
            return new YamlConfiguration(values instanceof Map ? (Map<?, ?>) values : new HashMap<Object, Object>());
        } catch (IOException e) {
            e.printStackTrace(System.out);
            return new YamlConfiguration(new HashMap<Object, Object>());
        }
    }
}
