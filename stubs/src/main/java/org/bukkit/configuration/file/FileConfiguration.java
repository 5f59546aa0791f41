package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.configuration.InvalidConfigurationException;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Stand-in of the Bukkit API (no game server here): a plug-in's configuration, with Bukkit's rules
 * taken from the yamlconfiguration library, read from and written to YAML.
 */
public class FileConfiguration extends org.bspfsystems.yamlconfiguration.file.FileConfiguration {
	@Override
	public String saveToString() {
		YamlConfiguration yaml = new YamlConfiguration();
		copy(this, yaml);
		return yaml.saveToString();
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.loadFromString(contents);
		copy(yaml, this);
	}

	private static void copy(ConfigurationSection from, ConfigurationSection to) {
		for (String key : from.getKeys(false)) {
			ConfigurationSection section = from.getConfigurationSection(key);
			if (section != null) {
				copy(section, to.createSection(key));
			} else {
				to.set(key, from.get(key));
			}
		}
	}
}
