package app.net.download;

/**
 * Events of one file download; they arrive on a network thread.
 */
public interface FileDownloadListener {

    void onComplete(String url);

    void onCancel(String url);

    void onError(String url, Throwable error);

    void onProgress(String url, long totalBytes, long receivedBytes);
}
