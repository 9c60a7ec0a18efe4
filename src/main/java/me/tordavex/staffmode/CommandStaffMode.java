/*
 * Every call is gated first: a console sender, or a player the manager does not count as staff,
 * gets only a red refusal. For staff, a first argument equal to reload, ignoring case, makes the
 * plugin reload its config files; any other argument, or none, has the manager toggle their mode.
 */
package me.tordavex.staffmode;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /staffmode toggles staff mode for a staff member; /staffmode reload reloads the config files.
 */
public class CommandStaffMode implements CommandExecutor {

	private StaffMode plugin;

	public CommandStaffMode(StaffMode pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player) || !plugin.getStaffModeManager().isStaff((Player) sender)) {
			sender.sendMessage(ChatColor.RED + "Only staff members can use staff mode!");
			return true;
		}
		if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
			plugin.reloadConfigFiles();
			sender.sendMessage(ChatColor.GREEN + "The config files were reloaded!");
		} else {
			plugin.getStaffModeManager().toggleStaffMode((Player) sender);
		}
		return true;
	}

}
