// Bukkit API stand-in.
package org.bukkit.event.player;

public class PlayerRespawnEvent extends org.bukkit.event.Event{
}
