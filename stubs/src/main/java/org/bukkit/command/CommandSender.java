// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);
}
