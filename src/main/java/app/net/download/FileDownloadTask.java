package app.net.download;

import app.plugin.DownloadTask;

import java.io.File;

import okhttp3.Call;

/**
 * Downloads one file into place: the bytes go to a ".part" file that becomes the file once
 * complete. Pause keeps the part and start continues it; cancel drops it. Since the listener has
 * no failure event, a failed download is reported as cancelled (its part is kept).
 */
public class FileDownloadTask implements DownloadTask {

    private String filePath;
    private String url;
    private ProgressListener listener;
    private Call call;
    private volatile boolean paused;
    private int generation;

    @Override
    public void run(String filePath, String path, ProgressListener listener) {
        this.filePath = filePath;
        this.url = path;
        this.listener = listener;
        start();
    }

    @Override
    public boolean isCached(String filePath, String path) {
        return new File(filePath).exists();
    }

    @Override
    public synchronized void start() {
        final File part = new File(filePath + ".part");
        paused = false;
        final int gen = ++generation;
        listener.onStart();
        call = FileDownloader.getInstance().download(url, part.getPath(), part.length(), new FileDownloadListener() {
            @Override
            public void onComplete(String url) {
                part.renameTo(new File(filePath));
                listener.onSuccess();
            }

            @Override
            public void onCancel(String url) {
                synchronized (FileDownloadTask.this) {
                    if (!paused && gen == generation) {
                        part.delete();
                        listener.onCancel();
                    }
                }
            }

            @Override
            public void onError(String url, Throwable error) {
                listener.onCancel();
            }

            @Override
            public void onProgress(String url, long totalBytes, long receivedBytes) {
                listener.onProgress((float) receivedBytes / totalBytes);
            }
        });
    }

    @Override
    public synchronized void cancel() {
        if (paused) {
            new File(filePath + ".part").delete();
            listener.onCancel();
            return;
        }
        paused = false;
        call.cancel();
    }

    @Override
    public synchronized void pause() {
        paused = true;
        call.cancel();
    }
}
