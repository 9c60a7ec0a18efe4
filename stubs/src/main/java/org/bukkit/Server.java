// Stand-in for a Bukkit server: it loads one plugin, then reads one player action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, Player> left = new HashMap<String, Player>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager();
    public JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                server.act(line);
            } catch (RuntimeException e) {
                System.out.println("Not done: " + e);
            }
        }
        server.stop();
    }

    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
        Map<?, ?> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put(name.toString(), new PluginCommand());
        plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader).newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** The first word is the label, as in Bukkit: "/whois" is not "whois". */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println(sender.getName() + " issued server command: /" + commandLine);
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void act(String line) {
        String[] words = line.trim().split(" +", 3);
        Player player = words.length > 1 ? getPlayerExact(words[1]) : null;
        String arg = words.length > 2 ? words[2] : "";
        switch (words[0]) {
        case "join":
            player = left.containsKey(words[1]) ? left.remove(words[1]) : new Player(words[1], new int[] { 10 * players.size(), 64, 0 });
            player.setOp(arg.equals("op"));
            if (arg.equals("staff"))
                player.permissions.add("staffmode.use");
            players.put(player.getName(), player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
            break;
        case "quit":
            // Fires no PlayerQuitEvent, unlike Bukkit.
            left.put(player.getName(), players.remove(player.getName()));
            break;
        case "cmd":
            player.performCommand(arg.replaceFirst("^/", ""));
            break;
        case "hold":
            player.getInventory().setHeldItemSlot(Integer.parseInt(arg));
            break;
        case "give":
            player.getInventory().addItem(new ItemStack(Material.valueOf(arg)));
            break;
        case "wear":
            ItemStack[] armor = player.getInventory().getArmorContents();
            armor[Arrays.asList("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(arg.replaceAll(".*_", ""))] = new ItemStack(Material.valueOf(arg));
            player.getInventory().setArmorContents(armor);
            break;
        case "click":
            for (EquipmentSlot hand : EquipmentSlot.values())
                pluginManager.callEvent(new PlayerInteractEntityEvent(player, getPlayerExact(arg), hand));
            break;
        case "air":
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
            break;
        case "slot":
            if (player.openInventory != null)
                pluginManager.callEvent(new InventoryClickEvent(player, player.openInventory, Integer.parseInt(arg)));
            break;
        case "move":
            PlayerMoveEvent move = new PlayerMoveEvent(player);
            pluginManager.callEvent(move);
            if (!move.isCancelled())
                player.location[0]++;
            break;
        case "show":
            List<String> sees = new ArrayList<String>();
            for (Player other : players.values())
                if (other != player && player.canSee(other))
                    sees.add(other.getName());
            System.out.println(player.getName() + ": " + player.getInventory() + ", at " + Arrays.toString(player.location)
                    + ", open inventory: " + player.openInventory + ", sees " + sees);
            break;
        default:
            System.out.println("Unknown action: the README lists them.");
        }
    }
}
