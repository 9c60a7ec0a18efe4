// Stand-in for the Bukkit API, not the real one (see the README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player playerJoined) {
        super(playerJoined);
    }
}
