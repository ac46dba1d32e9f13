package app.event;

/**
 * Something whose data can change; it tells one listener.
 */
public interface Listenable {

    void setListener(ChangeListener listener);
}
