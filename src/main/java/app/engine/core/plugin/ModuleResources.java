package app.engine.core.plugin;

/**
 * Where each module's downloadable resources come from and where they are installed.
 */
public class ModuleResources {

    /**
     * Base address of the bundle CDN; a run points it at its server.
     */
    public static String cdnUrl = "http://127.0.0.1:8090";

    public ModuleResource get(String module) {
        return new ModuleResource(module, cdnUrl);
    }
}
