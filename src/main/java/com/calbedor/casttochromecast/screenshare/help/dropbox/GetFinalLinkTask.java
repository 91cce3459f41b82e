/*
 * Follows redirects by hand on a background thread, starting from params[0]. On the main thread it
 * then passes either the last URL reached or the caught exception to the callback.
 */
package com.calbedor.casttochromecast.screenshare.help.dropbox;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resolves a shared link ("...?dl=0&raw=1") to the direct content URL by following its HTTP
 * redirects (Location headers), so a player or TV can open it.
 */
public class GetFinalLinkTask extends AsyncTask<String, Void, String> {

    /**
     * After this many hops, the URL reached so far is returned as the result without a further
     * request.
     */
    private static final int MAX_REDIRECTS = 10;

    private final Callback mCallback;
    private Exception mException;

    public interface Callback {
        void onDataLoaded(String url);

        void onError(Exception e);
    }

    public GetFinalLinkTask(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            URL url = new URL(params[0]);
            for (int i = 0; i < MAX_REDIRECTS; i++) {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Automatic following is off so that each Location header can be read; every loop
                // pass is one request.
                connection.setInstanceFollowRedirects(false);
                try {
                    int code = connection.getResponseCode();
                    String location = connection.getHeaderField("Location");
                    // Any code outside 3xx, or a 3xx without Location, means the current URL is
                    // the final one.
                    if (code < 300 || code >= 400 || location == null) {
                        return url.toString();
                    }
                    // Resolving against the current URL also handles relative Location values such
                    // as "/content/file".
                    url = new URL(url, location);
                } finally {
                    connection.disconnect();
                }
            }
            return url.toString();
        } catch (IOException e) {
            // A malformed URL is an IOException as well, so it too reaches onError, and the result
            // is null.
            mException = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mException != null) {
            mCallback.onError(mException);
        } else {
            mCallback.onDataLoaded(result);
        }
    }
}
