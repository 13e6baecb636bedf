// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable extends TimerTask {
    private static final Timer timer = new Timer(true);

    /**
     * Runs on a timer thread, not the server's main thread.
     */
    public void runTaskLater(Plugin plugin, long delay) { timer.schedule(this, delay * 50); }
}
