package app.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件注册表
 *
 * Holds one instance per plugin type; Plugins.get looks them up here by the class it asks for.
 */
public class PluginRegistry {

	/**
	 * Storage for the plugins that keep data across runs (usage records).
	 */
	public static StoragePlugin storage;

	private static final Map<Class<?>, Object> plugins = new HashMap<Class<?>, Object>();

	public static synchronized <T> void register(Class<T> cla, T plugin) {
		plugins.put(cla, plugin);
	}

	/**
	 * @return the plugin registered under the class, or null when none is
	 */
	public static synchronized <T> T find(Class<T> cla) {
		return cla.cast(plugins.get(cla));
	}
}
