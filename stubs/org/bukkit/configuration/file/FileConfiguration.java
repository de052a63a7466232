// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values)
{

	public String getString(String path)
	{
		// Unlike Bukkit, which returns toString of a non-string value, this cast throws.
		return (String) values.get(path);
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(values.get(path));
	}
}
