package com.calbedor.casttochromecast.screenshare.help.http;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Serves the mirrored screen as a motion JPEG stream: it keeps the latest frame sent to it, and
 * each client gets a multipart/x-mixed-replace response with one JPEG part per new frame.
 */
public class MotionJpegStreamer implements HttpServer.Handler, ImageSink {
    static final byte[] EOL = {'\r', '\n'};
    private static final String BOUNDARY = "mjpegframe";
    /**
     * Each frame is compressed once per client at this quality.
     */
    private static final int JPEG_QUALITY = 70;

    private final Object lock = new Object();
    /**
     * Kept by reference, so the sender must not recycle or reuse a bitmap while clients may still
     * be compressing it.
     */
    private Bitmap frame;
    /**
     * Counts the frames sent, so each client knows whether there is a newer one than its last.
     */
    private long frameNumber;
    private boolean closed;

    @Override
    public void send(Bitmap bitmap) {
        synchronized (lock) {
            frame = bitmap;
            frameNumber++;
            lock.notifyAll();
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            closed = true;
            lock.notifyAll();
        }
    }

    /**
     * Streams frames until the client goes away, the thread is interrupted (server stopped) or the
     * streamer is closed. A client that connects after frames were sent gets the latest at once.
     */
    @Override
    public boolean handle(Map<String, String> params, OutputStream out) throws IOException {
        writeLine(out, "Server: ScreenMirroring");
        writeLine(out, "Connection: close");
        writeLine(out, "Cache-Control: no-cache, no-store, must-revalidate");
        writeLine(out, "Pragma: no-cache");
        writeLine(out, "Content-Type: multipart/x-mixed-replace; boundary=" + BOUNDARY);
        out.write(EOL);
        out.flush();

        // frameNumber starts at 0, so a client connecting before the first send() waits. A client
        // connecting after frames were sent gets the latest one at once.
        long lastSent = 0;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        while (true) {
            Bitmap bitmap;
            synchronized (lock) {
                // Looping guards against spurious wakeups. Frames sent while this client was
                // writing are skipped, and only the newest is sent.
                while (!closed && frameNumber == lastSent) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that wait() cleared.
                        Thread.currentThread().interrupt();
                        return true;
                    }
                }
                // closed is never reset, so after close() new clients get the headers and then no
                // frames.
                if (closed) {
                    return true;
                }
                // Read under the lock and compressed outside it, so a slow client does not block
                // send().
                bitmap = frame;
                lastSent = frameNumber;
            }
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
            writeLine(out, "--" + BOUNDARY);
            writeLine(out, "Content-Type: image/jpeg");
            writeLine(out, "Content-Length: " + jpeg.size());
            out.write(EOL);
            jpeg.writeTo(out);
            // The CRLF after the body ends the part before the next boundary line.
            out.write(EOL);
            out.flush();
        }
    }

    private static void writeLine(OutputStream out, String line) throws IOException {
        out.write(line.getBytes(StandardCharsets.US_ASCII));
        out.write(EOL);
    }
}
