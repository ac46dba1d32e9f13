/*
 * Runs given tasks by execute or submit; Base implements neither method.
 */
package app.plugin;

/**
 * 线程插件
 */
public interface ThreadPlugin {

	void execute(Runnable runnable);

	void submit(Runnable runnable);

	abstract class Base implements ThreadPlugin {
	}
}
