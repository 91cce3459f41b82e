package com.calbedor.casttochromecast.screenshare.help.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Minimal HTTP/1.0 server for screen mirroring. It listens as soon as it is built, serves each
 * client on its own thread, and hands {@code GET /<path>?k=v} to the handler added for
 * {@code <path>} once the status line is written; unknown paths get 404.
 */
public class HttpServer {

    /**
     * Writes the response headers (after the status line), the blank line and the body.
     */
    public interface Handler {
        /**
         * Called after "HTTP/1.0 200 OK" has been written, so the status cannot be changed. params
         * holds the decoded query pairs.
         */
        boolean handle(Map<String, String> params, OutputStream out) throws IOException;
    }

    private final ServerSocket serverSocket;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /**
     * Tracked so stop() can close them. Each client removes its own entries when it finishes.
     */
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final Set<Thread> clientThreads = ConcurrentHashMap.newKeySet();
    /**
     * Volatile so the accept thread sees stop() from another thread.
     */
    private volatile boolean running = true;

    public HttpServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        // Must be set before bind(), so a restart can take the port while old connections linger.
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(port));
        Thread acceptThread = new Thread(this::acceptClients, "HttpServer-" + port);
        // Daemon threads do not keep the process's VM from exiting.
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public void addHandler(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /**
     * The two-argument remove only removes the entry while it is still this handler, so a newer
     * handler added for the path is kept.
     */
    public void removeHandler(String path, Handler handler) {
        handlers.remove(path, handler);
    }

    /**
     * Stops listening and ends every client: their sockets are closed and their threads
     * interrupted, so handlers that wait for frames return.
     */
    public void stop() {
        // Cleared before the socket is closed, so the accept loop treats the resulting exception
        // as shutdown and exits.
        running = false;
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (Socket client : clients) {
            closeQuietly(client);
        }
        for (Thread thread : clientThreads) {
            thread.interrupt();
        }
    }

    private void acceptClients() {
        while (running) {
            try {
                Socket client = serverSocket.accept();
                clients.add(client);
                Thread thread = new Thread(() -> serveClient(client), "HttpServer-client");
                thread.setDaemon(true);
                clientThreads.add(thread);
                thread.start();
            } catch (IOException e) {
                // accept fails once stop() closes the server socket.
                if (running) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void serveClient(Socket client) {
        try {
            // ISO-8859-1 maps every byte to one char, so no request bytes fail to decode. Query
            // values are URL-decoded as UTF-8 later.
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            // The request headers are read and not used.
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
            }
            OutputStream out = client.getOutputStream();
            // Example: "GET /screen?fps=10 HTTP/1.1" gives target "screen" and params {fps=10}. A
            // connection that sends nothing gets 404.
            String[] parts = requestLine != null ? requestLine.split(" ") : new String[0];
            Handler handler = null;
            Map<String, String> params = new HashMap<>();
            // Methods other than GET, and targets without a leading slash, get 404.
            if (parts.length >= 2 && "GET".equals(parts[0]) && parts[1].startsWith("/")) {
                String target = parts[1].substring(1);
                int query = target.indexOf('?');
                if (query >= 0) {
                    parseQuery(target.substring(query + 1), params);
                    target = target.substring(0, query);
                }
                handler = handlers.get(target);
            }
            if (handler == null) {
                byte[] body = "Not Found".getBytes(StandardCharsets.US_ASCII);
                out.write(("HTTP/1.0 404 Not Found\r\nContent-Type: text/plain\r\nContent-Length: "
                        + body.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
            } else {
                out.write("HTTP/1.0 200 OK\r\n".getBytes(StandardCharsets.US_ASCII));
                handler.handle(params, out);
            }
            out.flush();
        } catch (IOException e) {
            // The client went away or stop() closed the socket.
        } finally {
            // Runs whether or not the handler returned normally, so stop() never sees finished
            // clients.
            closeQuietly(client);
            clients.remove(client);
            clientThreads.remove(Thread.currentThread());
        }
    }

    private static void parseQuery(String query, Map<String, String> params) throws UnsupportedEncodingException {
        // "a=1&&b" gives {a=1, b=""}, and a repeated key keeps its last value. URLDecoder also
        // turns '+' into a space.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException e) {
                // A pair with a malformed escape is skipped.
            }
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
