/*
 * Plugin entry point: on enable it publishes itself through the static instance, registers the
 * chat listener, writes default settings into config.yml, binds the antispam command and checks a
 * remote address for a newer version.
 */
package com.gmail.theleyendaproxxx;

import com.gmail.theleyendaproxxx.Commands.ReloadCMD;
import com.gmail.theleyendaproxxx.Listeners.Event;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Assigned first in onEnable; the listener and command executor read the configuration through
     * it in their field initializers, so they must be created after it is set.
     */
    public static Plugin instance;

    public void onEnable() {
        instance = this;
        Bukkit.getConsoleSender().sendMessage("§aAntiSpam is now enabled!");
        registerEvents();
        loadConfig();
        registerCommands();
        checkUpdate();
    }
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§cAntiSpam is now disabled!");
    }
    private void registerEvents() {
        PluginManager plm = Bukkit.getPluginManager();
        plm.registerEvents(this, this);
        plm.registerEvents(new Event(), this);
    }

    private void registerCommands() {
        getCommand("antispam").setExecutor(new ReloadCMD());
    }
    public void loadConfig() {
        String path = "messages.";
        getConfig().addDefault(path + "prefix", "&7[&cAntiSpam&7]");
        getConfig().addDefault(path + "no-permission", "%prefix% &cYou don't have permission.");
        getConfig().addDefault(path + "reload-message", "%prefix% &aSuccessfully reloaded AntiSpam plugin.");
        getConfig().addDefault(path + "antispam-message", "%prefix% &cWait %cooldown% seconds to type again!");
        getConfig().addDefault("settings.bypass-permission", "antispam.bypass");
        getConfig().addDefault("settings.reload-permission", "antispam.reload");
        getConfig().addDefault("settings.cooldown", "5");
        // copyDefaults adds missing keys with their default values without overwriting existing
        // ones, and saveConfig then writes them to config.yml.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    // Compares the published version with this build's and announces when they differ
    private void checkUpdate() {
        try {
            // The antispam.update-url system property, when set, replaces the default address.
            URL address = new URL(System.getProperty("antispam.update-url", "https://pastebin.com/raw/cKF9Zcrp"));
            InputStreamReader pageInput = new InputStreamReader(address.openStream());
            BufferedReader source = new BufferedReader(pageInput);
            // Only the first line is compared; an empty response leaves version null, and the
            // resulting exception is printed by the catch below.
            String version = source.readLine();
            source.close();
            if(!(version.equalsIgnoreCase("1.2.5-BETA"))) {
                Bukkit.broadcastMessage("§aThere is a new update, download it from spigot.");
            }
        } catch (Exception e) {
            // Network and parsing failures are printed rather than stopping the plugin from
            // enabling.
            e.printStackTrace();
        }
    }
}
