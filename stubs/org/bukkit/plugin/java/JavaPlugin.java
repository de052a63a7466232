// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{

	private Server server;
	private Path configFile;
	private FileConfiguration config;

	public final void init(Server server, Path dataFolder)
	{
		this.server = server;
		configFile = dataFolder.resolve("config.yml");
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig()
	{
		try {
			if (!Files.exists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void reloadConfig()
	{
		try {
			// Unlike Bukkit, which logs load errors and adds the jar's config.yml as defaults, a
			// missing or unreadable file throws here.
			config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
