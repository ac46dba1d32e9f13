/*
 * Static shortcuts that look up plugin instances by interface type. Every accessor goes through
 * get, which asks PluginRegistry.find on each call; nothing is cached in this class.
 */
package app.plugin;

/**
 * 插件管理器
 *
 * 负责对插件实例的管理、服务的查找等
 *
 *
 */
public class Plugins {

	/**
	 * 根据类型查找服务实例
	 *
	 * @param cla
	 *            目标类型
	 * @return 服务实例
	 */
	public static <T> T get(Class<T> cla) {
		// Returns whatever the registry holds for exactly this class; the result is not checked
		// for null here.
		return PluginRegistry.find(cla);
	}

	/**
	 * @return 音频播放器
	 */
	public static AudioPlayer player() {
		return get(AudioPlayer.class);
	}

	public static ServerClient payment() {
		return get(ServerClient.class);
	}

	public static Downloader downloader() {
		return get(Downloader.class);
	}

	public static StatsTracker wallet() {
		return get(StatsTracker.class);
	}

	public static Serializer sdk() {
		return get(Serializer.class);
	}

	public static NetworkClient audioPlayer() {
		return get(NetworkClient.class);

	}

	public static Reporter reporter() {
		return get(Reporter.class);
	}

	public static PreloadPlugin plugin() {
		return get(PreloadPlugin.class);
	}

	public static NetworkPlugin network() {
		return get(NetworkPlugin.class);
	}

	public static ThreadPlugin usage() {
		return get(ThreadPlugin.class);
	}

	/**
	 * @return 分析统计
	 */
	public static AnalyticsTracker analytics() {
		return get(AnalyticsTracker.class);
	}

}
