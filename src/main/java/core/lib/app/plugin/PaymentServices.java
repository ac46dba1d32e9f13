/*
 * Holds the payment server's services in a map keyed by class, pairing one service with each type;
 * putting again for the same class replaces the earlier one.
 */
package core.lib.app.plugin;

import app.plugin.ServiceContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment server's services by type.
 */
public class PaymentServices implements ServiceContainer {

    private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    public <T> void put(Class<T> cla, T service) {
        services.put(cla, service);
    }

    @Override
    public <T> T get(Class<T> cla) {
        // A class with nothing stored gives null, since casting null returns null.
        return cla.cast(services.get(cla));
    }

    @Override
    public void clear() {
        services.clear();
    }
}
