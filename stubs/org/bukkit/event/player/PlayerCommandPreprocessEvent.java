// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

/**
 * Unlike Bukkit's, no player and no setMessage.
 */
public class PlayerCommandPreprocessEvent
{

	private final String message;
	private boolean cancelled;

	public PlayerCommandPreprocessEvent(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
