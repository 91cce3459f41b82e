/*
 * Creates a shared link for the Dropbox path in params[0] on a background thread. It then reports
 * the link, or the error, to the callback on the main thread.
 */
package com.calbedor.casttochromecast.screenshare.help.dropbox;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.sharing.SharedLinkMetadata;

/**
 * Creates a shared link for a file.
 */
public class GetSharedLinkTask extends AsyncTask<String, Void, SharedLinkMetadata> {

    private final DbxClientV2 mDbxClient;
    private final Callback mCallback;
    private Exception mException;

    public interface Callback {
        void onDataLoaded(SharedLinkMetadata result);

        void onError(Exception e);
    }

    public GetSharedLinkTask(DbxClientV2 dbxClient, Callback callback) {
        mDbxClient = dbxClient;
        mCallback = callback;
    }

    @Override
    protected SharedLinkMetadata doInBackground(String... params) {
        try {
            // Any refusal by the API surfaces as DbxException and is kept for onPostExecute
            // instead of being thrown on the worker thread.
            return mDbxClient.sharing().createSharedLinkWithSettings(params[0]);
        } catch (DbxException e) {
            mException = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(SharedLinkMetadata result) {
        super.onPostExecute(result);
        // The stored exception is checked rather than the result, so onDataLoaded runs only after
        // a successful call.
        if (mException != null) {
            mCallback.onError(mException);
        } else {
            mCallback.onDataLoaded(result);
        }
    }
}
