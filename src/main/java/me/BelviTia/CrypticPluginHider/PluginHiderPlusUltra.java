/*
 * Hides server and plugin information from players by cancelling chosen commands before they run
 * and by answering some commands with configured text. The plugin registers itself as the listener
 * at startup, and each handler or command branch reads the current config on every call, so flags
 * and messages changed by a reload apply right away. Each blocked command has its own handler with
 * its own config flag.
 */
package me.BelviTia.CrypticPluginHider;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginHiderPlusUltra extends JavaPlugin implements Listener
{

	@Override
	public void onEnable()
	{

		System.out.println("PluginHider By: ExampleDev > Has Been Enabled!");

		PluginManager pm = this.getServer().getPluginManager();

		// The plugin object is passed both as listener and as owner, so every @EventHandler method
		// below is hooked to this plugin's lifecycle.
		pm.registerEvents(this, this);

		// Writes the bundled default config to the data folder only when no config file is there
		// yet, so an edited file is kept.
		saveDefaultConfig();
	}

	@Override
	public void onDisable()
	{
		System.out.println("PluginHider By: ExampleDev > Has Been Disabled!");

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{

		// The reload branch matches the registered command name, while the branches below match
		// the label actually typed, so the alias a player used picks the reply.
		if (cmd.getName().equalsIgnoreCase("phpureload")) {
			if (sender.hasPermission("phpu.reload")) {
				// The success message is read before reloadConfig runs, so it comes from the old
				// config; a message edited in the same reload shows only on the next call.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ReloadSuccessMsg")));
				this.reloadConfig();
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermissionMsg")));
			}
		}
		// These label checks are not exclusive, so each label that matches sends its own
		// configured string.
		if (commandLabel.equalsIgnoreCase("?")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("?")));
		}
		if (commandLabel.equalsIgnoreCase("pl")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("pl")));
		}
		if (commandLabel.equalsIgnoreCase("ver")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ver")));
		}

		// Returning true tells Bukkit the command was handled, so it sends no usage text after the reply.
		return true;
	}

	/**
	 * LOWEST priority runs this handler before the other listeners, so the cancel is already set
	 * when they see the event.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandPlugins(PlayerCommandPreprocessEvent event) {
		// Lowercasing makes the match case-blind, so "/PLUGINS" is blocked, and the prefix test
		// also catches longer text such as "/plugins foo".
		if ((getConfig().getBoolean("PluginsBlocked")) && (event.getMessage().toLowerCase().startsWith("/plugins"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandVersion(PlayerCommandPreprocessEvent event) {
		if ((getConfig().getBoolean("VersionBlocked")) && (event.getMessage().toLowerCase().startsWith("/version"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandAbout(PlayerCommandPreprocessEvent event) {
		if ((getConfig().getBoolean("AboutBlocked")) && (event.getMessage().toLowerCase().startsWith("/about"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandBukkitPlugins(PlayerCommandPreprocessEvent event) {
		if ((getConfig().getBoolean("BukkitPluginsBlocked")) && (event.getMessage().toLowerCase().startsWith("/bukkit:plugins"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandBukkitPl(PlayerCommandPreprocessEvent event) {
		// This prefix also matches "/bukkit:plugins", so that command is blocked here even if the
		// handler above does not fire for it.
		if ((getConfig().getBoolean("BukkitPluginsBlocked")) && (event.getMessage().toLowerCase().startsWith("/bukkit:pl"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandBukkitVer(PlayerCommandPreprocessEvent event) {
		// "/bukkit:ver" is also a prefix of "/bukkit:version", so this one flag covers both
		// handlers' commands.
		if ((getConfig().getBoolean("BukkitVersionBlocked")) && (event.getMessage().toLowerCase().startsWith("/bukkit:ver"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandBukkitVersion(PlayerCommandPreprocessEvent event) {
		if ((getConfig().getBoolean("BukkitVersionBlocked")) && (event.getMessage().toLowerCase().startsWith("/bukkit:version"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandBukkitAbout(PlayerCommandPreprocessEvent event) {
		if ((getConfig().getBoolean("BukkitAboutBlocked")) && (event.getMessage().toLowerCase().startsWith("/bukkit:about"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandBukkitQuestionMark(PlayerCommandPreprocessEvent event) {
		// "/bukkit:?" and "/bukkit:help" share the BukkitHelpBlocked flag, so turning it on hides
		// both.
		if ((getConfig().getBoolean("BukkitHelpBlocked")) && (event.getMessage().toLowerCase().startsWith("/bukkit:?"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandBukkitHelp(PlayerCommandPreprocessEvent event) {
		if ((getConfig().getBoolean("BukkitHelpBlocked")) && (event.getMessage().toLowerCase().startsWith("/bukkit:help"))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommandICanHasBukkit(PlayerCommandPreprocessEvent event) {
		if ((getConfig().getBoolean("ICanHasBukkitBlocked")) && (event.getMessage().toLowerCase().startsWith("/icanhasbukkit"))) {
			event.setCancelled(true);
		}
	}

}
