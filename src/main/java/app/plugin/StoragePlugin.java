package app.plugin;

/**
 * 存储插件: values kept by key across runs.
 */
public interface StoragePlugin {

	<T> T get(String key, Class<T> cla);

	<T> T getOrDefault(String key, Class<T> cla, T defaultValue);

	boolean put(String key, Object value);

	boolean remove(String key);

	boolean contains(String key);
}
