/*
 * A callback with no arguments, run when watched data changes.
 */
package app.event;

public interface ChangeListener {

    void onChanged();
}
