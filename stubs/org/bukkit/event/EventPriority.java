// Stand-in for Bukkit's EventPriority, with the one priority used.
package org.bukkit.event;

public enum EventPriority
{
	LOWEST
}
