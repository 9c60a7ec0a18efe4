/*
 * Plugin entry point: on enable it creates the items and punishments config files, then builds the
 * staff mode manager, registers the general event listener and sets the staffmode command's
 * executor. The config files are created before the manager because PunishItem reads the
 * punishments config in its constructor.
 */
package me.tordavex.staffmode;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffMode extends JavaPlugin {

	private StaffModeManager staffModeManager;
	private ConfigManager configManager;
	
	@Override
	public void onEnable() {
		configManager = new ConfigManager();
		try {
			configManager.createConfig("items", this);
			configManager.createConfig("punishments", this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		staffModeManager = new StaffModeManager(this);
		Bukkit.getPluginManager().registerEvents(new Events(this), this);
		getServer().getPluginCommand("staffmode").setExecutor(new CommandStaffMode(this));
	}

	@Override
	public void onDisable() {
		
	}
	
	public StaffModeManager getStaffModeManager() {
		return staffModeManager;
	}
	
	public ConfigManager getConfigManager() {
		return configManager;
	}
	
	/**
	 * Reloads both config files; the punishment menu already built keeps the buttons it was given
	 * at startup.
	 */
	public void reloadConfigFiles() {
		configManager.reloadConfig("items", this);
		configManager.reloadConfig("punishments", this);
	}
	
	

}
