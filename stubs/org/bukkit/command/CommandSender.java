// Stand-in for Bukkit's CommandSender: a player with these permissions.
package org.bukkit.command;

import java.util.List;
import java.util.function.Consumer;

public record CommandSender(List<String> permissions, Consumer<String> chat)
{

	public boolean hasPermission(String name)
	{
		return permissions.contains(name);
	}

	public void sendMessage(String message)
	{
		chat.accept(message);
	}
}
