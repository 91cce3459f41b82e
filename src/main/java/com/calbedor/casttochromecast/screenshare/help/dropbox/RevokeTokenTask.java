/*
 * Revokes the access token held by the given client on a background thread, then tells the
 * callback on the main thread whether that worked.
 */
package com.calbedor.casttochromecast.screenshare.help.dropbox;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;

/**
 * Revokes the client's access token with Dropbox (sign-out).
 */
public class RevokeTokenTask extends AsyncTask<Void, Void, Void> {

    private final DbxClientV2 mDbxClient;
    private final Callback mCallback;
    private Exception mException;

    public interface Callback {
        void onDataLoaded();

        void onError(Exception e);
    }

    public RevokeTokenTask(DbxClientV2 dbxClient, Callback callback) {
        mDbxClient = dbxClient;
        mCallback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The client object is not changed or cleared here, so after a successful revoke,
            // further calls through it fail with Dropbox.
            mDbxClient.auth().tokenRevoke();
        } catch (DbxException e) {
            mException = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (mException != null) {
            mCallback.onError(mException);
        } else {
            mCallback.onDataLoaded();
        }
    }
}
