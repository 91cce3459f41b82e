/*
 * Queries the existing shared links of the Dropbox path in params[0] on a background thread. It
 * then returns the result, or the caught error, to the callback on the main thread.
 */
package com.calbedor.casttochromecast.screenshare.help.dropbox;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.sharing.ListSharedLinksResult;

/**
 * Lists the shared links that point directly at a file; the result has no links when none exists yet.
 */
public class ListSharedLinkTask extends AsyncTask<String, Void, ListSharedLinksResult> {

    private final DbxClientV2 mDbxClient;
    private final Callback mCallback;
    private Exception mException;

    public interface Callback {
        void onDataLoaded(ListSharedLinksResult result);

        void onError(Exception e);
    }

    public ListSharedLinkTask(DbxClientV2 dbxClient, Callback callback) {
        mDbxClient = dbxClient;
        mCallback = callback;
    }

    @Override
    protected ListSharedLinksResult doInBackground(String... params) {
        try {
            // withDirectOnly(true) leaves out links to parent folders that merely contain the
            // file, so only links to this exact path come back; only one page of results is
            // requested.
            return mDbxClient.sharing().listSharedLinksBuilder().withPath(params[0]).withDirectOnly(true).start();
        } catch (DbxException e) {
            mException = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(ListSharedLinksResult result) {
        super.onPostExecute(result);
        // Exactly one callback runs, on the main thread, after the background call ends.
        if (mException != null) {
            mCallback.onError(mException);
        } else {
            mCallback.onDataLoaded(result);
        }
    }
}
