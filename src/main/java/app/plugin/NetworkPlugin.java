package app.plugin;

/**
 * 网络状态插件
 */
public interface NetworkPlugin {
}
