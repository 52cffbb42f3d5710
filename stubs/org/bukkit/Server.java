// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

/**
 * A class that also acts as the plugin manager, whereas Bukkit's Server and PluginManager are
 * interfaces; getPluginManager therefore returns the server itself.
 */
public class Server extends PluginManager{
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(File plugins) throws Exception{
		plugin = (JavaPlugin) Class.forName("" + yml.get("main")).newInstance();
		plugin.init(this, new File(plugins, "" + yml.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){ return this; }

	public void handle(String line){
		String[] w = line.split(" ");
		try {
			if (w[0].equals("join")) players.putIfAbsent(w[1], new Player(Arrays.asList(w).subList(2, w.length)));
			Player p = Objects.requireNonNull(players.get(w[1]));
			Event e = null;
			switch (w[0]){
			case "join": e = new PlayerJoinEvent(); break;
			case "cmd":
				if (!plugin.onCommand(p, new Command(w[2]), w[2], Arrays.copyOfRange(w, 3, w.length))) p.sendMessage("" + ((Map) ((Map) yml.get("commands")).get(w[2])).get("usage"));
				break;
			case "damage": e = new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(w[2])); break;
			case "hunger": e = new FoodLevelChangeEvent(); break;
			case "respawn": p.effects.clear(); e = new PlayerRespawnEvent(); break;
			case "quit": e = new PlayerQuitEvent(); break;
			default: throw new IllegalArgumentException(w[0]);
			}
			if (e != null){
				e.player = p;
				callEvent(e);
				System.out.print(e.isCancelled() ? "cancelled " : "not cancelled ");
			}
			System.out.println(p.effects.values());
		} catch (Exception e){
			System.out.println("error: " + e);
		}
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.handle(in.nextLine());
	}
}
