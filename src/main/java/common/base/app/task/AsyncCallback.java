package common.base.app.task;

/**
 * Work run on a worker thread: onComplete does it, onError gets what it threw.
 */
public interface AsyncCallback {

    void onComplete();

    void onError(Throwable e);
}
