package app.preload;

/**
 * 加载回调; progress is a fraction from 0 to 1.
 */
public interface LoadCallback {

    void onProgress(float progress);

    void onSuccess();

    void onFailure(String error);
}
