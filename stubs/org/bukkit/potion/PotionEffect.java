// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect{
	public final PotionEffectType type;
	private final int amplifier;

	/**
	 * Duration is discarded here, unlike Bukkit.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier){
		this.type = type;
		this.amplifier = amplifier;
	}

	public String toString(){ return type + " " + amplifier; }
}
