/*
 * Serves as both StoragePlugin and CachePlugin by passing every get, default lookup, put, remove
 * and contains call unchanged to one LocalStore, returning its results as they are.
 */
package app.plugin;

import app.storage.local.LocalStore;

public class KeyValueStore implements StoragePlugin, CachePlugin {

	/**
	 * Each KeyValueStore creates its own LocalStore object in the constructor.
	 */
	private LocalStore store;

	public KeyValueStore() {
		this.store = new LocalStore();
	}
	
	@Override
	public <T> T get(String key, Class<T> cla) {
		return this.store.get(key, cla);
	}

	@Override
	public <T> T getOrDefault(String key, Class<T> cla, T defaultValue) {
		return this.store.getOrDefault(key, cla, defaultValue);
	}

	@Override
	public boolean put(String key, Object value) {
		return this.store.put(key, value);
	}

	@Override
	public boolean remove(String key) {
		return this.store.remove(key);
	}

	@Override
	public boolean contains(String key) {
		return this.store.contains(key);
	}
}
