package com.calbedor.casttochromecast.screenshare.help.dropbox;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;
import com.dropbox.core.v2.DbxClientV2;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Holds the one Dropbox client of the app, built from the signed-in user's access token.
 */
public class DropboxClientFactory {

    /**
     * null until init(). Each init() replaces it, and PicassoClient rebuilds its Picasso when it
     * sees the new client.
     */
    public static DbxClientV2 sDbxClient;

    public static void init(String accessToken) {
        // The string is the client identifier the SDK sends with its requests.
        DbxRequestConfig requestConfig = DbxRequestConfig.newBuilder("cast-to-tv-screen-share")
                .withHttpRequestor(new HostRequestor())
                .build();
        sDbxClient = new DbxClientV2(requestConfig, accessToken);
    }

    public static DbxClientV2 getClient() {
        return sDbxClient;
    }

    public static boolean haveClient() {
        return sDbxClient != null;
    }

    /**
     * The SDK builds https URLs from the Dropbox host names. When the system property
     * "dropbox.url" is set, "https://<dropbox host>/path" is sent to "<dropbox.url>/path" instead.
     */
    static class HostRequestor extends StandardHttpRequestor {
        HostRequestor() {
            super(StandardHttpRequestor.Config.DEFAULT_INSTANCE);
        }

        @Override
        protected HttpURLConnection prepRequest(String url, Iterable<HttpRequestor.Header> headers, boolean streaming) throws IOException {
            // Read on every request, so setting the property takes effect without calling init()
            // again.
            String base = System.getProperty("dropbox.url");
            if (base != null && !base.isEmpty()) {
                url = url.replaceFirst("^https://[^/]+", base.replaceAll("/+$", ""));
            }
            return super.prepRequest(url, headers, streaming);
        }
    }
}
