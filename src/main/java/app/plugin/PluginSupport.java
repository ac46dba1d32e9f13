package app.plugin;

import com.obmebex.gdx.jade.JadeGame;

/**
 * 插件生命周期: told when a game is created, resumed and disposed.
 */
public interface PluginSupport {

	void onCreate(JadeGame game);

	void onResume(JadeGame game);

	void onDispose(JadeGame game);

	/**
	 * A plugin with nothing to do at the game's lifecycle steps.
	 */
	class Adapter implements PluginSupport {

		@Override
		public void onCreate(JadeGame game) {
		}

		@Override
		public void onResume(JadeGame game) {
		}

		@Override
		public void onDispose(JadeGame game) {
		}
	}
}
