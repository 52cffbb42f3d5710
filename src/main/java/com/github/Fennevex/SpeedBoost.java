/*
 * Grants players long-lasting jump and speed potion effects and, while they are tracked, can
 * cancel their fall damage and hunger loss. A static list records who has the boost. Joining or
 * the sjb command adds players to it, and respawn reapplies their effects. The off command and
 * quitting remove players from it. The damage and hunger handlers check that list through
 * checkIfPlayerHasPotion, and config flags decide which paths run.
 */
package com.github.Fennevex;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpeedBoost extends JavaPlugin implements Listener{

	/**
	 * Holds the players who currently have the boost. The other handlers check membership here,
	 * not the player's active effects.
	 */
	private static ArrayList<Player> hasPotion = new ArrayList<Player>();

	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(this, this);
		
		// saveDefaultConfig writes the bundled config.yml only when none exists, so edits to an
		// existing file are kept.
		saveDefaultConfig();
		saveConfig();
	}
	
	@EventHandler(ignoreCancelled=true)
	public void onPlayerJoin(PlayerJoinEvent join){
		Player p = join.getPlayer();
		
		// With permissions on, joining grants the boost only to holders of sjb.givepotion and only
		// while commands are off; with commands on, players opt in through /sjb on.
		if(getConfig().getBoolean("EnablePermissions")){
			if((p.hasPermission("sjb.givepotion")) && (!getConfig().getBoolean("EnableCommands"))){
				// The config amplifier is zero-based, so JumpBoost 1 gives Jump Boost II; the
				// duration is in ticks.
				p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50000000, getConfig().getInt("JumpBoost")));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, getConfig().getInt("SpeedBoost")));
				hasPotion.add(p);
			}
		} else if (!getConfig().getBoolean("EnablePermissions")){
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50000000, getConfig().getInt("JumpBoost")));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, getConfig().getInt("SpeedBoost")));
			hasPotion.add(p);
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerDamage(EntityDamageEvent event){

		Entity e = event.getEntity();
		if (e instanceof Player && checkIfPlayerHasPotion((Player) e)){

			// Only fall damage is cancelled, and only for tracked players; other damage causes
			// pass through.
			if (!getConfig().getBoolean("TakeFallDamage")){

				if (event.getEntity() instanceof Player){

					if (event.getCause() == EntityDamageEvent.DamageCause.FALL){

						event.setCancelled(true);

					} 

				} 

			} 

		} 

	} 

	@EventHandler(priority=EventPriority.HIGH)
	public void foodHunger(FoodLevelChangeEvent event)
	{
		HumanEntity entity = event.getEntity();

		if ((entity instanceof Player) && (checkIfPlayerHasPotion((Player) entity))){
			// Cancelling keeps a tracked player's food level unchanged.
			if (!this.getConfig().getBoolean("TakeHungerLost")){
				event.setCancelled(true);
			}
		}
	}

	public boolean checkIfPlayerHasPotion(Player p){
		if (hasPotion.contains(p)){
			return true;
		} 
		return false;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args){
		if (!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("sjb")){
			if(!getConfig().getBoolean("EnableCommands")){
				p.sendMessage(ChatColor.RED + "[SJB] Commands have no been enabled in the config!");
				return true;
			}
			
			// Returning false makes Bukkit show the command's usage message.
			if (args.length == 0){
				return false;
			}
			
			if (args[0].equalsIgnoreCase("on") && (p.hasPermission("sjb.givepotion"))){
				p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50000000, getConfig().getInt("JumpBoost")));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, getConfig().getInt("SpeedBoost")));
				if (!checkIfPlayerHasPotion(p)) hasPotion.add(p);
				return true;
			} else if (args[0].equalsIgnoreCase("off")){
				p.removePotionEffect(PotionEffectType.JUMP);
				p.removePotionEffect(PotionEffectType.SPEED);
				hasPotion.remove(p);
				return true;
			} 

		} 
		return false;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onRespawn(PlayerRespawnEvent event){
		Player p = event.getPlayer();
		
		// Dying clears potion effects but not list membership, so tracked players get their
		// effects back here.
		if (checkIfPlayerHasPotion(p)){
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50000000, getConfig().getInt("JumpBoost")));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, getConfig().getInt("SpeedBoost")));
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onLogout(PlayerQuitEvent event){
		Player p = event.getPlayer();
		
		// A rejoining player is then judged again by the join rules.
		if (checkIfPlayerHasPotion(p)){
			hasPotion.remove(p);
		}
	}
}
