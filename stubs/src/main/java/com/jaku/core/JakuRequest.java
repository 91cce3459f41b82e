// Replacement for jaku's JakuRequest (not served by any registry): sends one ECP request over HTTP
// to a Roku-like TV, blocking (callers run it off the main thread, e.g. RxRequestTask on io()).
package com.jaku.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JakuRequest {
    private final JakuRequestData requestData;
    private final JakuParser parser;

    public JakuRequest(JakuRequestData requestData, JakuParser parser) {
        this.requestData = requestData;
        this.parser = parser;
    }

    public JakuResponse send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestData.getEndpointUrl()).openConnection();
        try {
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(requestData.getMethod());
            if ("POST".equals(requestData.getMethod())) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream body = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = body.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            }
            String body = out.toString("UTF-8");
            return new JakuResponse(code, parser != null ? parser.parse(body) : body);
        } finally {
            connection.disconnect();
        }
    }
}
