// Stand-in for the Bukkit API, not the real one (see the README).
package org.bukkit.event;

public abstract class Event {
}
