// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEntityEvent extends PlayerEvent {
    private final Entity clickedEntity;
    private final EquipmentSlot hand;
    private boolean cancel;

    public PlayerInteractEntityEvent(Player who, Entity clickedEntity, EquipmentSlot hand) {
        super(who);
        this.clickedEntity = clickedEntity;
        this.hand = hand;
    }

    public Entity getRightClicked() {
        return clickedEntity;
    }

    public EquipmentSlot getHand() {
        return hand;
    }

    /**
     * Stored only and never read, unlike Bukkit's cancellable event.
     */
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
