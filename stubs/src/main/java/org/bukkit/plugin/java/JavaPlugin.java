// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final Server getServer() {
        return server;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        // Knows only the server's single plugin, where Bukkit finds whichever plugin's loader
        // holds the class.
        JavaPlugin plugin = Bukkit.getServer().plugin;
        if (plugin == null || plugin.getClass().getClassLoader() != clazz.getClassLoader())
            throw new IllegalArgumentException(clazz + " is not provided by a plugin");
        return plugin;
    }
}
