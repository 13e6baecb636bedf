// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File file = new File("plugins/" + description.get("name"), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Unlike Bukkit, no defaults come from the jar's config.yml.
     */
    public void reloadConfig() {
        config = new FileConfiguration();
        try (FileReader input = new FileReader(file)) {
            config.putAll(new Yaml().load(input));
        } catch (IOException e) {
            // no config.yml yet
        }
    }

    public void saveConfig() {
        file.getParentFile().mkdirs();
        try (FileWriter output = new FileWriter(file)) {
            new Yaml().dump(config, output);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a command for any name; Bukkit returns null for names plugin.yml lacks.
     */
    public Command getCommand(String name) {
        return commands.computeIfAbsent(name, Command::new);
    }
}
