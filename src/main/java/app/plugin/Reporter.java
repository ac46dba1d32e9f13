package app.plugin;

/**
 * 错误报告插件
 */
public interface Reporter {
}
