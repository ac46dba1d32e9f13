/*
 * Fetches URLs over HTTP with OkHttp clients from HttpClientFactory, passing each client the one
 * on-disk Cache that initCache places under libGDX local storage. get blocks until the response
 * arrives. download queues the call and reports to a DownloadListener on OkHttp's callback thread.
 * Both wrap the OkHttp response in a Downloader.Response whose body accessors return null unless
 * the status is 2xx.
 */
package app.plugin;

import app.net.http.HttpClientFactory;
import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * 默认资源下载
 *
 *
 */
public class DefaultDownloadPlugin implements Downloader {

    static final String TAG = "DefaultDownloadPlugin";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the largest size the disk cache may reach.
     */
    public static final int CACHE_SIZE = 10 * 1024 * 1024;
    public static final String CACHE_DIR = "okhttp/cache";

    /**
     * The disk cache passed to HttpClientFactory.getClient on every request; it stays null until
     * initCache or setClient runs.
     */
    private Cache client;

    /**
     * Call this before get or download so that requests use the disk cache; Gdx.files.local
     * resolves CACHE_DIR against libGDX's local storage root.
     */
    public void initCache() {
        // 初始化本地缓存数据
        client = new Cache(Gdx.files.local(CACHE_DIR).file(), CACHE_SIZE);
    }

    @Override
    public Response get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // execute() runs the call on the calling thread and throws IOException on network failure;
        // a non-2xx status is not an exception and comes back wrapped.
        okhttp3.Response response = HttpClientFactory.getClient(client).newCall(request).execute();

        return toResponse(response);

    }

    @Override
    public void download(String url, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();

        HttpClientFactory.getClient(client).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed connection reaches the listener only as onFailure, and the exception is
                // not passed on.
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response)
                    throws IOException {
                if (listener != null) {
                    // Every status arrives here, errors included, so the listener has to check
                    // isSuccess or getCode.
                    listener.onSuccess(toResponse(response));
                }
            }
        });

    }

    public Cache getClient() {
        return client;
    }

    public void setClient(Cache client) {
        this.client = client;
    }

    /**
     * Wraps the response without reading its body; an OkHttp body can be read only once, so a
     * caller should use just one of getStream, getBytes or getText.
     */
    private Response toResponse(final okhttp3.Response response) {
        Response result = new Response() {
            @Override
            public int getCode() {
                return response.code();
            }

            @Override
            public InputStream getStream() {
                // For a 2xx response, the returned stream keeps the connection open until the
                // caller closes it.
                return response.body() == null || !isSuccess() ? null : response.body().byteStream();
            }

            @Override
            public byte[] getBytes() {
                if (response.body() == null || !isSuccess()) {
                    return null;
                }

                try {
                    return response.body().bytes();
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            public String getText() {
                if (response.body() == null || !isSuccess()) {
                    return null;
                }

                try {
                    return response.body().string();
                } catch (IOException e) {
                    return null;
                }
            }
        };
        // Error bodies are closed at once, because their accessors return null and never read
        // them.
        if (!result.isSuccess() && response.body() != null) {
            response.body().close();
        }
        return result;
    }
}
