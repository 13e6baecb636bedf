// Bukkit API stand-in: ops have every permission.
package org.bukkit.command;

public class CommandSender {
    protected final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    /**
     * Ignores the name: non-ops get nothing, though Bukkit grants permissions defaulting to true.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
