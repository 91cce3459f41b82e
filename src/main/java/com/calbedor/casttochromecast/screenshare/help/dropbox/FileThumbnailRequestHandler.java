/*
 * Lets Picasso fetch Dropbox thumbnails. buildPicassoUri puts a file's lower-case path into a
 * custom URI, and canHandleRequest claims only URIs of that form. load then turns the URI's path
 * back into a Dropbox path and streams a 256x256 JPEG thumbnail from the API.
 */
package com.calbedor.casttochromecast.screenshare.help.dropbox;

import android.net.Uri;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ThumbnailFormat;
import com.dropbox.core.v2.files.ThumbnailSize;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;

/**
 * Picasso request handler that loads a file's thumbnail through the Dropbox API, for URIs built
 * by buildPicassoUri ("dropbox://dropbox/<path>").
 */
public class FileThumbnailRequestHandler extends RequestHandler {

    private static final String SCHEME = "dropbox";
    private static final String HOST = "dropbox";

    private final DbxClientV2 mDbxClient;

    public FileThumbnailRequestHandler(DbxClientV2 dbxClient) {
        mDbxClient = dbxClient;
    }

    /**
     * The path goes in unchanged, so "/photos/a.jpg" becomes a URI whose getPath() gives
     * "/photos/a.jpg" back in load.
     */
    public static Uri buildPicassoUri(FileMetadata file) {
        return new Uri.Builder()
                .scheme(SCHEME)
                .authority(HOST)
                .path(file.getPathLower())
                .build();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // Both scheme and host must match; every other URI is left to Picasso's built-in handlers.
        return SCHEME.equals(data.uri.getScheme()) && HOST.equals(data.uri.getHost());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        try {
            DbxDownloader<FileMetadata> downloader = mDbxClient.files().getThumbnailBuilder(request.uri.getPath())
                    .withFormat(ThumbnailFormat.JPEG)
                    .withSize(ThumbnailSize.W256H256)
                    .start();
            return new Result(Okio.source(downloader.getInputStream()), Picasso.LoadedFrom.NETWORK);
        } catch (DbxException e) {
            // The Dropbox error is wrapped because load may only throw IOException, which Picasso
            // reports as a failed load.
            throw new IOException(e);
        }
    }
}
