// Bukkit API stand-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    FileConfiguration getConfig();
    void reloadConfig();
    void saveConfig();
    void onEnable();
    void onDisable();
}
