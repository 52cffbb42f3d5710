// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event{
	public Player player;
	private boolean cancelled;

	public Player getPlayer(){ return player; }
	public Player getEntity(){ return player; }
	/**
	 * All events here are cancellable, unlike in Bukkit.
	 */
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
}
