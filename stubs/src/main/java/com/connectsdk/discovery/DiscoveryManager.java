// Replacement for Connect SDK's DiscoveryManager (not served by any registry): finds Roku-like TVs
// by SSDP. start() sends "M-SEARCH … ST: roku:ecp" every 3 s to the target named by the system
// property cast.ssdp.target (default the multicast group 239.255.255.250:1900), reads each
// answer's LOCATION, asks GET <location>query/device-info for name and model, and reports each new
// device to the listeners (onDeviceAdded, on the Android main thread); a listener added later hears
// of each device already found. stop() ends the search.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private volatile DatagramSocket socket;

    /**
     * The context is ignored in this stub; Connect SDK's DiscoveryManager is built from it.
     */
    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager();
    }

    /** Null before init and after destroy. */
    public static synchronized DiscoveryManager getInstance() {
        // Before init this stub returns null, unlike Connect SDK, which throws an Error asking for
        // init first.
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.stop();
        instance = null;
    }

    /** Only Roku ECP devices are searched for, so there is nothing to register. */
    public void registerDefaultDeviceTypes() {
    }

    /** ECP devices need no pairing, so the level changes nothing. */
    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        for (ConnectableDevice device : devices.values()) {
            RokuService.onMain(() -> listener.onDeviceAdded(this, device));
        }
    }

    public synchronized void start() {
        if (socket != null) return;
        final DatagramSocket searchSocket;
        try {
            searchSocket = new DatagramSocket();
            searchSocket.setSoTimeout(1000);
        } catch (IOException e) {
            failed(e);
            return;
        }
        socket = searchSocket;
        Thread thread = new Thread(() -> search(searchSocket), "ssdp-search");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (socket != null) socket.close();
        socket = null;
    }

    private void search(DatagramSocket searchSocket) {
        String target = System.getProperty("cast.ssdp.target", "239.255.255.250:1900");
        byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + target + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\n"
                + "ST: roku:ecp\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] buffer = new byte[2048];
        long nextSend = 0;
        try {
            int colon = target.lastIndexOf(':');
            InetSocketAddress address = new InetSocketAddress(target.substring(0, colon),
                    Integer.parseInt(target.substring(colon + 1)));
            while (!searchSocket.isClosed()) {
                if (System.currentTimeMillis() >= nextSend) {
                    searchSocket.send(new DatagramPacket(request, request.length, address));
                    nextSend = System.currentTimeMillis() + 3000;
                }
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                try {
                    searchSocket.receive(answer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String location = header(new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8), "LOCATION");
                if (location != null && !devices.containsKey(location)) addDevice(location, searchSocket);
            }
        } catch (IOException | RuntimeException e) {
            if (!searchSocket.isClosed()) failed(e);
        }
    }

    private void addDevice(String location, DatagramSocket searchSocket) {
        String root = location.endsWith("/") ? location : location + "/";
        String info;
        try {
            info = RokuService.http("GET", root + "query/device-info");
        } catch (IOException e) {
            return; // not answering (yet): asked again on its next SSDP answer
        }
        String model = RokuService.tag(info, "model-name");
        String name = RokuService.tag(info, "friendly-device-name");
        if (name == null) name = RokuService.tag(info, "user-device-name");
        if (name == null) name = model != null ? model : "Roku";
        ConnectableDevice device = new ConnectableDevice(root, name, model);
        // Entries are never removed, so onDeviceRemoved is never called here, unlike Connect SDK,
        // which drops devices that stop answering.
        devices.put(location, device);
        RokuService.onMain(() -> {
            if (socket != searchSocket) return; // stopped meanwhile
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, device);
        });
    }

    private void failed(Exception e) {
        ServiceCommandError error = new ServiceCommandError(e.toString());
        RokuService.onMain(() -> {
            for (DiscoveryManagerListener listener : listeners) listener.onDiscoveryFailed(this, error);
        });
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
