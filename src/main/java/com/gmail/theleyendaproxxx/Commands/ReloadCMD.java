/*
 * Handles the antispam command: with the configured reload permission the sender gets the config
 * reread from disk and the plugin disabled and re-enabled, then a reload message; otherwise a
 * no-permission message.
 */
package com.gmail.theleyendaproxxx.Commands;

import com.gmail.theleyendaproxxx.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class ReloadCMD implements CommandExecutor {
    private final FileConfiguration config = Main.instance.getConfig();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        String permission = config.getString("settings.reload-permission");
        // Ampersand colour codes such as "&c" become chat colours; %prefix% is filled in only when
        // the message is sent.
        String noperm = ChatColor.translateAlternateColorCodes('&', config.getString("messages.no-permission"));
        String reload = ChatColor.translateAlternateColorCodes('&', config.getString("messages.reload-message"));

        if (cmd.getName().equalsIgnoreCase("antispam")) {
            if (sender.hasPermission(permission)) {
                Main.instance.getConfig();
                Main.instance.reloadConfig();
                Main.instance.saveConfig();
                // Disabling then enabling runs onDisable and onEnable again, so the listener and a
                // new executor are built against the reloaded config.
                Bukkit.getPluginManager().disablePlugin(Main.instance);
                Bukkit.getPluginManager().enablePlugin(Main.instance);
                // The prefix comes from a fresh getConfig call, so it reflects the file just
                // reloaded.
                sender.sendMessage(reload.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("messages.prefix"))));
            } else {
                sender.sendMessage(noperm.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', config.getString("messages.prefix"))));
            }
            return true;
        }
        return false;
    }
}
