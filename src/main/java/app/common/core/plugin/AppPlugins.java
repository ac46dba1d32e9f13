package app.common.core.plugin;

import app.storage.local.LocalStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own stores: one preferences store per app (module) name.
 */
public class AppPlugins {

    public static final Preferences preferences = new Preferences();

    public static class Preferences {

        private final Map<String, LocalStore> stores = new HashMap<String, LocalStore>();

        /**
         * @return the store of the module
         */
        public synchronized LocalStore get(String module) {
            LocalStore store = stores.get(module);
            if (store == null) {
                store = new LocalStore(module);
                stores.put(module, store);
            }
            return store;
        }
    }
}
