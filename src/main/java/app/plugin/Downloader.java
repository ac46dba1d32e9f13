/*
 * Abstraction for fetching a URL, either synchronously into a Response or asynchronously through a
 * DownloadListener.
 */
package app.plugin;

import java.io.IOException;
import java.io.InputStream;

/**
 * 下载服务接口
 *
 *
 */
public interface Downloader {

    Response get(String url) throws IOException;

    void download(String url, DownloadListener listener);

    public abstract class Response {

        /**
         * Success means a status from 200 to 299: 204 passes, while 304 and 404 do not.
         */
        public boolean isSuccess() {
            int code = getCode();
            return code >= 200 && code < 300;
        }

        public abstract int getCode();

        public abstract InputStream getStream();

        public abstract byte[] getBytes();

        public abstract String getText();

    }

    interface DownloadListener {

        void onSuccess(Response response);

        void onFailure();

    }
}
