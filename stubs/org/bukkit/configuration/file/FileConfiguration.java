// Bukkit API stand-in: a key for each path.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends LinkedHashMap<String, Object> {
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean copy) { if (copy) defaults.forEach(this::putIfAbsent); }
    /**
     * A missing path gives the text "null", not Bukkit's default or null.
     */
    public String getString(String path) { return String.valueOf(get(path)); }
}
