package core.lib.app.callback;

/**
 * Outcome of an action that returns nothing.
 */
public interface ActionCallback {

    void onSuccess();

    void onFailure(Throwable throwable);
}
