package app.plugin;

/**
 * 默认插件基类
 */
public class DefaultPluginBase extends PluginSupport.Adapter {

}
