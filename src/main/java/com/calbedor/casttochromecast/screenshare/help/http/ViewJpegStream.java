/*
 * Serves a page built from the asset stream.html, with its {STREAM} placeholder replaced by an
 * MJPEG URL on this device's address. handle writes header lines, each ended by
 * MotionJpegStreamer.EOL, then the page body, and always returns true; readFile loads the asset.
 */
package com.calbedor.casttochromecast.screenshare.help.http;

import android.content.Context;

import com.calbedor.casttochromecast.screenshare.help.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Map;

public class ViewJpegStream implements HttpServer.Handler {
    Context context;

    public ViewJpegStream(Context context) {
        this.context = context;
    }

    @Override
    public boolean handle(Map<String, String> params, OutputStream output) throws IOException {
        String html = readFile(context, "stream.html");
        html = html.replace("{STREAM}", "http://" + Utils.getIPAddress(true) + ":9095/stream.mjpeg");
        byte[] bytes = html.getBytes("UTF-8");
        PrintStream out = new PrintStream(output);
        out.print("Server: Test");
        out.write(MotionJpegStreamer.EOL);
        out.print("Date: " + new Date().toString());
        out.write(MotionJpegStreamer.EOL);
        out.print("Content-Type: text/html");
        out.write(MotionJpegStreamer.EOL);
        // The length counts the UTF-8 bytes of the finished page, after the replacement.
        out.print("Content-Length: " + bytes.length);
        out.write(MotionJpegStreamer.EOL);
        // The blank line closes the header block, and the body follows it.
        out.println();
        out.print(html);
        out.flush();
        return true;
    }

    public String readFile(Context context, String fileName) {
        String content = "";
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            content = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
}
