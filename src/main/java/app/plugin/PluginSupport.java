package app.plugin;

/**
 * 插件生命周期
 */
public interface PluginSupport {

	/**
	 * A plugin with nothing to do at the game's lifecycle steps.
	 */
	class Adapter implements PluginSupport {
	}
}
