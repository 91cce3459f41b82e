/*
 * Serves files registered by name to HTTP clients, answering each request with the whole file or
 * with one byte range of it. serve looks the name up in the files map and picks a content type
 * with getMimeType. It then either streams the file from the start or uses parseRange and
 * skipFully to stream only the requested span. getMimeType is static, so it also works on any path
 * or URL outside a request.
 */
package com.calbedor.casttochromecast.screenshare.help.cast;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * The phone's file server on port 8080: the TV fetches {@code http://<phone>:8080/<name>} for
 * each file added with addFileForPath. Byte ranges are answered (206) so receivers can seek in
 * video and audio.
 */
public class StreamingWebServer extends NanoHTTPD {
    public static final int PORT = 8080;

    /**
     * Checked before Android's MimeTypeMap, so an extension listed here always gets this type; it
     * is filled once in the static block and only read afterwards.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("heic", "image/heic");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("m4v", "video/mp4");
        MIME_TYPES.put("mkv", "video/x-matroska");
        MIME_TYPES.put("webm", "video/webm");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("ts", "video/mp2t");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("wav", "audio/wav");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("flac", "audio/flac");
        MIME_TYPES.put("amr", "audio/amr");
    }

    /**
     * URL name (without the leading slash) to the absolute path of the file served under it.
     */
    private final Map<String, String> files = new ConcurrentHashMap<>();

    public StreamingWebServer() {
        super(PORT);
    }

    /**
     * Adding a name again replaces its path; the map is concurrent because NanoHTTPD answers
     * requests on its own threads while names are being added.
     */
    public void addFileForPath(String urlName, String absoluteFilePath) {
        files.put(urlName, absoluteFilePath);
    }

    @Override
    public Response serve(IHTTPSession session) {
        // getUri() is already percent-decoded, so names with spaces match.
        String path = files.get(session.getUri().substring(1));
        File file = path != null ? new File(path) : null;
        // A name that was never added ends here as 404, and so does a registered file that has
        // since been deleted or is a directory.
        if (file == null || !file.isFile()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
        String mimeType = getMimeType(path);
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        try {
            long length = file.length();
            // NanoHTTPD stores header names in lower case, so "range" matches however the receiver
            // spelled it; a header without the "bytes=" unit falls through to a full 200 response.
            String range = session.getHeaders().get("range");
            Response response;
            if (range != null && range.startsWith("bytes=")) {
                long[] span = parseRange(range.substring("bytes=".length()), length);
                if (span == null) {
                    response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                    response.addHeader("Content-Range", "bytes */" + length);
                } else {
                    InputStream in = new FileInputStream(file);
                    skipFully(in, span[0]);
                    // Both ends are inclusive: span {500, 999} of a 1000-byte file sends 500 bytes
                    // with Content-Range "bytes 500-999/1000".
                    response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, in, span[1] - span[0] + 1);
                    response.addHeader("Content-Range", "bytes " + span[0] + "-" + span[1] + "/" + length);
                }
            } else {
                response = newFixedLengthResponse(Response.Status.OK, mimeType, new FileInputStream(file), length);
            }
            // Added to 200, 206 and 416 alike, so the receiver knows it may seek with Range
            // requests; 404 and 500 return earlier without it.
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
    }

    /**
     * First range of a Range header value ("a-b", "a-" or "-n"), clamped to the file, as
     * {start, end} inclusive; null when it cannot be satisfied.
     */
    private static long[] parseRange(String spec, long length) {
        // Only the first of several comma-separated ranges is honoured, so "0-99,200-299" serves
        // bytes 0 to 99.
        int comma = spec.indexOf(',');
        if (comma >= 0) {
            spec = spec.substring(0, comma);
        }
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return null;
        }
        try {
            String from = spec.substring(0, dash).trim();
            String to = spec.substring(dash + 1).trim();
            long start;
            long end;
            if (from.isEmpty()) {
                // Suffix form: on a 1000-byte file "-200" gives start 800 and end 999; a suffix
                // longer than the file starts at 0.
                start = Math.max(0, length - Long.parseLong(to));
                end = length - 1;
            } else {
                start = Long.parseLong(from);
                // An end past the file is clamped, so "200-5000" on 1000 bytes gives {200, 999}.
                end = to.isEmpty() ? length - 1 : Math.min(Long.parseLong(to), length - 1);
            }
            // Rejects a start at or past the end, such as "1000-" on a 1000-byte file, a reversed
            // span like "5-3", and any range on an empty file, whose end is -1.
            return start < length && start <= end ? new long[]{start, end} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            // skip may move fewer bytes than asked, so it is repeated until count reaches 0; a
            // call that moves nothing throws instead of looping forever, and serve turns that into
            // a 500.
            long skipped = in.skip(count);
            if (skipped <= 0) {
                throw new IOException("cannot skip to the range start");
            }
            count -= skipped;
        }
    }

    /**
     * MIME type from the extension of a file name, path or URL (query and fragment ignored), or
     * null when the extension is missing or unknown.
     */
    public static String getMimeType(String pathOrUrl) {
        if (pathOrUrl == null) {
            return null;
        }
        String name = pathOrUrl;
        // The fragment is cut before the query, and then only the last path segment is kept, so a
        // dot in a directory or in the query never counts: "a.b/clip.MP4?x=1" yields "mp4".
        int cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MIME_TYPES.get(extension);
        if (mimeType == null) {
            // Extensions missing from the table fall back to Android's own map, which may still
            // return null.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }
}
