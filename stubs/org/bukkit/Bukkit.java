// Bukkit API and server stand-in: runs plugin.yml's plug-in from a console.
package org.bukkit;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final CommandSender console = new CommandSender("CONSOLE", true);
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static JavaPlugin plugin;

    public static CommandSender getConsoleSender() { return console; }
    public static PluginManager getPluginManager() { return pluginManager; }

    /**
     * Unlike Bukkit, sends with no permission check and returns no recipient count.
     */
    public static void broadcastMessage(String message) {
        console.sendMessage(message);
        players.values().forEach(player -> player.sendMessage(message));
    }

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) type(input.nextLine());
        pluginManager.disablePlugin(plugin);
    }

    public static void start() throws Exception {
        plugin = (JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main")).newInstance();
        pluginManager.enablePlugin(plugin);
    }

    // Runs "op NAME", "NAME: TEXT" (chat or /command) or a console command.
    public static void type(String line) throws Exception {
        String[] words = line.split(": ", 2);
        String text = words[words.length - 1];
        CommandSender sender = words.length == 1 ? console : players.computeIfAbsent(words[0], name -> new Player(name, false));
        if (sender == console && text.startsWith("op ")) {
            players.put(text.substring(3), new Player(text.substring(3), true));
        } else if (sender == console || text.startsWith("/")) {
            // Passes the whole text, slash included, as the label and no arguments, where Bukkit
            // splits off the arguments and drops the slash.
            plugin.getCommand(text.replace("/", "")).execute(sender, text, new String[0]);
        } else {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) broadcastMessage("<" + words[0] + "> " + text);
        }
    }
}
