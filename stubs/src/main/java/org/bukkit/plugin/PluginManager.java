// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Method> handlers = new ArrayList<Method>();

    /**
     * Ignores the plugin, which Bukkit requires to be enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /** A handler that throws is reported and the others still run. */
    public void callEvent(Event event) {
        // Runs handlers in registration order, ignoring the priority Bukkit sorts them by.
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
                try {
                    handlers.get(i).invoke(listeners.get(i), event);
                } catch (ReflectiveOperationException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listeners.get(i).getClass().getName());
                    e.printStackTrace(System.out);
                }
            }
        }
    }
}
