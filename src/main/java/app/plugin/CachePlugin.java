package app.plugin;

/**
 * 缓存插件: the same calls as the storage plugin.
 */
public interface CachePlugin extends StoragePlugin {
}
