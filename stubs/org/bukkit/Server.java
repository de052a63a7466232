// Stand-in for the Bukkit server: loads the plug-in, then passes it one player's lines from standard input.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class instead loads the single plug-in itself and routes
 * command lines.
 */
public class Server
{

	private final PluginManager pluginManager = new PluginManager();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	public Server(Path pluginsFolder) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, pluginsFolder.resolve((String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public void dispatch(CommandSender player, String line) throws Exception
	{
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(line);
		pluginManager.callEvent(event);
		String[] words = line.replaceFirst("^/", "").split(" ");
		String name = words[0].toLowerCase();
		if (event.isCancelled()) {
			// Bukkit drops a cancelled command silently; this message is only there for the tests
			// to read.
			player.sendMessage("[server] cancelled: " + line);
		} else if (commands.containsKey(name)) {
			plugin.onCommand(player, () -> name, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			player.sendMessage("[server] runs /" + words[0] + " itself");
		}
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(Path.of("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(new CommandSender(List.of(args), System.out::println), in.nextLine());
		}
		server.plugin.onDisable();
	}
}
