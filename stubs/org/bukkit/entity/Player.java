// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, boolean op) { super(name, op); }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
}
