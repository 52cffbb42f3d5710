// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.LinkedHashMap;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	private Server server;
	private File file;
	private Config config;

	public final void init(Server server, File dataFolder){
		this.server = server;
		file = new File(dataFolder, "config.yml");
	}

	public Server getServer(){ return server; }

	public void onEnable(){}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){ return false; }

	public Config getConfig(){
		// No jar defaults are merged and a missing file throws, whereas Bukkit falls back to the
		// jar's config.yml defaults.
		if (config == null) config = new Yaml().loadAs(configFile(null), Config.class);
		return config;
	}

	public void saveDefaultConfig(){
		if (!file.exists()) configFile(getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig(){
		configFile(new ByteArrayInputStream(new Yaml().dumpAsMap(getConfig()).getBytes()));
	}

	private String configFile(InputStream content){
		try {
			if (content == null) return new String(Files.readAllBytes(file.toPath()));
			file.getParentFile().mkdirs();
			Files.copy(content, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return null;
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public static class Config extends LinkedHashMap<String, Object>{
		public boolean getBoolean(String key){ return (Boolean) getOrDefault(key, false); }

		public int getInt(String key){ return (Integer) getOrDefault(key, 0); }
	}
}
