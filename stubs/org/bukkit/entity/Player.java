// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Player implements HumanEntity, CommandSender{
	private final List<String> permissions;
	public final Map<PotionEffectType, PotionEffect> effects = new TreeMap<>();

	public Player(List<String> permissions){ this.permissions = permissions; }
	/**
	 * Exact match against the join list only; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	public void addPotionEffect(PotionEffect effect){ effects.put(effect.type, effect); }
	public void removePotionEffect(PotionEffectType type){ effects.remove(type); }
	public void sendMessage(String message){ System.out.println(message); }
}
