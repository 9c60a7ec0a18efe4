/*
 * Handles player joins by having the plugin's staff mode manager refresh each joining player, then
 * restoring the saved inventory of staff who join outside staff mode.
 */
package me.tordavex.staffmode;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {
    private StaffMode plugin;

    public Events(StaffMode pl) {
        plugin = pl;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // The refresh runs before the staff and staff-mode checks below, which read the manager's
        // state.
        plugin.getStaffModeManager().refreshPlayer(e.getPlayer());
        //Staff joining outside staff mode get their saved inventory back
        if(plugin.getStaffModeManager().isStaff(e.getPlayer()) && !plugin.getStaffModeManager().isInStaffMode(e.getPlayer()))
            plugin.getStaffModeManager().resetInventory(e.getPlayer());
    }

}
