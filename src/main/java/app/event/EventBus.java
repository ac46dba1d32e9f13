package app.event;

import com.badlogic.gdx.Gdx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event to the registered listeners that have an onEvent method taking its
 * class. While the game runs, listeners are called on its render thread.
 */
public class EventBus {

    private final List<Object> listeners = new CopyOnWriteArrayList<Object>();

    public void register(Object listener) {
        listeners.add(listener);
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void post(final Object event) {
        if (Gdx.app != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        } else {
            dispatch(event);
        }
    }

    private void dispatch(Object event) {
        for (Object listener : listeners) {
            Method method;
            try {
                method = listener.getClass().getMethod("onEvent", event.getClass());
            } catch (NoSuchMethodException e) {
                continue;
            }
            // Listeners are often anonymous classes, whose methods are not accessible as such.
            method.setAccessible(true);
            try {
                method.invoke(listener, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
