// Stand-in for the Bukkit API, not the real one (see the README).
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);
}
