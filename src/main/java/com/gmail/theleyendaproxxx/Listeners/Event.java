/*
 * Enforces a chat cooldown: a player without the bypass permission may send one message, then any
 * chat before the configured number of seconds passes is cancelled and answered with the antispam
 * message.
 */
package com.gmail.theleyendaproxxx.Listeners;

import com.gmail.theleyendaproxxx.Main;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Event implements Listener {

    /**
     * Holds UUIDs of players in cooldown; a copy-on-write list because chat events may fire on
     * async threads while the removal task runs on the server thread.
     */
    public List<UUID> antispam = new CopyOnWriteArrayList<UUID>();
    private final FileConfiguration config = Main.instance.getConfig();

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        String permission = config.getString("settings.bypass-permission");
        String message = ChatColor.translateAlternateColorCodes('&', config.getString("messages.antispam-message").replace("%cooldown%", config.getString("settings.cooldown")));
        if(!player.hasPermission(permission)) {
            if (antispam.contains(player.getUniqueId())) {
                e.setCancelled(true);
                player.sendMessage(message.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', config.getString("messages.prefix"))));
            } else if (!antispam.contains(player.getUniqueId())) {
                // A non-numeric cooldown throws here, before the player is added, so no cooldown
                // starts.
                int cooldown = Integer.parseInt(config.getString("settings.cooldown"));
                antispam.add(player.getUniqueId());
                new BukkitRunnable() {

                    public void run() {
                        antispam.remove(player.getUniqueId());

                    }
                }.runTaskLater(Main.instance, 20 * cooldown);
            }
        }
    }
}
