package com.calbedor.casttochromecast.screenshare.help.dropbox;

import android.content.Context;

import com.dropbox.core.v2.DbxClientV2;
import com.squareup.picasso.Picasso;

/**
 * Picasso instance that also loads Dropbox thumbnails (see FileThumbnailRequestHandler).
 */
public class PicassoClient {
    /**
     * null until init() is first called.
     */
    private static Picasso sPicasso;
    private static DbxClientV2 sClient;

    public static void init(Context context, DbxClientV2 dbxClient) {
        // A new instance is built only when the client changes (a new sign-in); screens call init
        // every time they open.
        if (sPicasso == null || sClient != dbxClient) {
            sClient = dbxClient;
            // The application context keeps the static Picasso from holding on to an activity.
            sPicasso = new Picasso.Builder(context.getApplicationContext())
                    .addRequestHandler(new FileThumbnailRequestHandler(dbxClient))
                    .build();
        }
    }

    public static Picasso getPicasso() {
        return sPicasso;
    }
}
