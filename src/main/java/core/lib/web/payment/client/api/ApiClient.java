/*
 * Builds a GET URL from the server address, a path and query parameters, and sends it through the
 * download plugin. The answer's text goes to the ApiCallback. A non-success response becomes an
 * ApiException carrying its HTTP status, and no response at all becomes a plain IOException.
 */
package core.lib.web.payment.client.api;

import app.plugin.Downloader;
import app.plugin.Plugins;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Calls of the payment server: GET requests with query parameters through the download plugin;
 * the answer's text, or an ApiException with the HTTP status.
 */
public class ApiClient {

    private final String serverUrl;

    public ApiClient(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Parameters with null values are left out. For example, path "/payment/purchases" with token
     * "a b" gives serverUrl + "/payment/purchases?token=a+b". Parameters follow the map's
     * iteration order.
     */
    public void get(String path, Map<String, String> params, final ApiCallback<String> callback) {
        StringBuilder url = new StringBuilder(serverUrl).append(path);
        // The first included parameter takes '?' and the rest '&', so a map whose values are all
        // null yields the bare path.
        char separator = '?';
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    // Only values are URL-encoded; keys are appended as given.
                    url.append(separator).append(param.getKey()).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    separator = '&';
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        Plugins.downloader().download(url.toString(), new Downloader.DownloadListener() {
            @Override
            public void onSuccess(Downloader.Response response) {
                if (response.isSuccess()) {
                    callback.onSuccess(response.getText());
                } else {
                    callback.onFailure(new ApiException(response.getCode()));
                }
            }

            @Override
            public void onFailure() {
                callback.onFailure(new IOException("payment server not reached"));
            }
        });
    }

    /**
     * The server refused a call with an HTTP status.
     */
    public static class ApiException extends IOException {

        /**
         * Public so that callers can branch on the status, as UserService does for 403.
         */
        public final int status;

        public ApiException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }
}
