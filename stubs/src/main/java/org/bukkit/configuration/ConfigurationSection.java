// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<?, ?> values;

    public ConfigurationSection(Map<?, ?> values) {
        this.values = values;
    }

    /** Follows a dotted path; keys such as 0 are found as "0". */
    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            Object next = null;
            if (value instanceof Map)
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                    if (String.valueOf(entry.getKey()).equals(key))
                        next = entry.getValue();
            value = next;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List)
            for (Object element : (List<?>) value)
                list.add(String.valueOf(element));
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
    }

    /**
     * deep is ignored and only top-level keys come back; Bukkit adds nested dotted paths for true.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        for (Object key : values.keySet())
            keys.add(String.valueOf(key));
        return keys;
    }
}
