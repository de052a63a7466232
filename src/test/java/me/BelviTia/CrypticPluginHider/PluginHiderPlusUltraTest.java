/*
 * Drives the plug-in through the stub Server, with a fresh temporary plugins folder for each test.
 * Each start boots a new server on that folder, so the config.yml written by one start is still
 * there for the next. The tests check which command lines are cancelled, passed on or answered
 * from config, and that reloading needs phpu.reload.
 */
package me.BelviTia.CrypticPluginHider;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginHiderPlusUltraTest
{

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server start() throws Exception
	{
		return new Server(folder.getRoot().toPath());
	}

	private void edit(String from, String to) throws Exception
	{
		Path config = folder.getRoot().toPath().resolve("PluginHiderPlusUltra/config.yml");
		Files.writeString(config, Files.readString(config).replace(from, to));
	}

	private String type(Server server, String lines, String... permissions) throws Exception
	{
		StringBuilder chat = new StringBuilder();
		// split drops a trailing empty string, so text that ends in a newline sends no blank
		// command; every message comes back ending in a newline.
		for (String line : lines.split("\n")) {
			server.dispatch(new CommandSender(List.of(permissions), message -> chat.append(message).append('\n')), line);
		}
		return chat.toString();
	}

	@Test
	public void enablingWritesConfigOnlyWhenNoneIsThere() throws Exception
	{
		start();
		edit("(0)", "(9)");
		// The second start keeps the edited file, so the count reads 9 instead of 0.
		assertEquals("\u00a7fPlugins (9):\n", type(start(), "/pl"));
	}

	@Test
	public void hidesEachFlaggedLineUntilItsFlagIsFalse() throws Exception
	{
		Server server = start();
		String lines = "/plugins\n/version\n/about\n/bukkit:plugins\n/bukkit:pl\n/bukkit:ver\n/bukkit:version\n/bukkit:about\n/bukkit:?\n/bukkit:help\n/icanhasbukkit\n";
		// Adds an upper-case copy of each line with an argument, e.g. /plugins becomes /PLUGINS x.
		lines += lines.toUpperCase().replace("\n", " x\n");
		// Every line has exactly one slash, so each line gets its own cancelled prefix.
		assertEquals(lines.replace("/", "[server] cancelled: /"), type(server, lines));
		edit("BukkitVersionBlocked: true", "BukkitVersionBlocked: false");
		type(server, "/phpureload", "phpu.reload");
		assertEquals("[server] runs /bukkit:ver itself\n[server] cancelled: /plugins\n[server] runs /list itself\n", type(server, "/bukkit:ver\n/plugins\n/list"));
	}

	@Test
	public void reloadNeedsPhpuReload() throws Exception
	{
		Server server = start();
		type(server, "/pl");
		edit("(0)", "(9)");
		assertEquals("\u00a7cNo permission.\n\u00a7fPlugins (0):\n", type(server, "/phpureload\n/pl"));
		assertEquals("\u00a7aConfig reloaded.\n\u00a7fPlugins (9):\n", type(server, "/phpureload\n/pl", "phpu.reload"));
	}

	@Test
	public void answersQuestionMarkPlAndVerFromConfig() throws Exception
	{
		assertEquals("\u00a7fUnknown command.\n\u00a7fPlugins (0):\n\u00a7fVersion hidden.\n", type(start(), "/?\n/PL\n/ver"));
	}
}
