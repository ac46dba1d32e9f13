/*
 * Looks up services by their class, and can drop them all.
 */
package app.plugin;

/**
 * 服务容器
 */
public interface ServiceContainer {

	<T> T get(Class<T> cla);

	void clear();
}
