/*
 * Fetches a URL on the shared HTTP client's background threads and streams it into a file,
 * resuming from a byte offset with a Range request when one is given. Progress, completion, errors
 * and cancellation all go to one listener on a network thread, and failed tells a cancel from an
 * error by asking the call.
 */
package app.net.download;

import app.net.http.HttpClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file, in the background.
 */
public class FileDownloader {

    private static FileDownloader instance;

    /**
     * Synchronized so that threads asking at once share one instance.
     */
    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Starts from byte zero, so the file is written whole.
     */
    public Call download(String url, String path, FileDownloadListener listener) {
        return download(url, path, 0, listener);
    }

    /**
     * Continues a download: asks for the bytes from the offset on (the length already in the file)
     * and appends them, or writes the whole file again when the server sends it whole.
     */
    public Call download(final String url, final String path, final long offset, final FileDownloadListener listener) {
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        Call call = HttpClientFactory.getClient(null).newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call, url, e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        listener.onError(url, new IOException("HTTP " + response.code() + " " + url));
                        return;
                    }
                    // Appends only when a range was asked and the server answered 206: offset 1000
                    // with 500 bytes sent gives received 1000 and total 1500, while a 200 reply
                    // rewrites from 0.
                    boolean append = offset > 0 && response.code() == 206;
                    long received = append ? offset : 0;
                    long total = received + body.contentLength();
                    File file = new File(path);
                    // getAbsoluteFile gives a relative path a parent, so its directories can be
                    // made.
                    file.getAbsoluteFile().getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            received += n;
                            listener.onProgress(url, total, received);
                        }
                    }
                    listener.onComplete(url);
                } catch (IOException e) {
                    // A cancel during the read surfaces here as an IOException and becomes
                    // onCancel through failed.
                    failed(call, url, e, listener);
                }
            }
        });
        return call;
    }

    private static void failed(Call call, String url, IOException e, FileDownloadListener listener) {
        // A cancelled call reports onCancel, not onError.
        if (call.isCanceled()) {
            listener.onCancel(url);
        } else {
            listener.onError(url, e);
        }
    }
}
