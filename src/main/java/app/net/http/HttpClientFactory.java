package app.net.http;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * One shared HTTP client; a client with a response cache shares its connections and threads.
 */
public class HttpClientFactory {

    private static OkHttpClient client;

    /**
     * @param cache the response cache, or null for none
     */
    public static synchronized OkHttpClient getClient(Cache cache) {
        if (client == null) {
            client = new OkHttpClient();
        }
        return cache == null ? client : client.newBuilder().cache(cache).build();
    }
}
