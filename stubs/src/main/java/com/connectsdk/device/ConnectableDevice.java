// Replacement for Connect SDK's ConnectableDevice (not served by any registry): one Roku-like TV
// found by DiscoveryManager, reached over ECP at http://<ip>:<port> through its RokuService.
// connect() checks that the device answers GET /query/device-info and then calls onDeviceReady on
// the Android main thread. toString() is the JSON DeviceActivity.getServiceId reads
// ({"services":{"Roku":{"description":{"serviceId":"Roku",…}}}}).
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String ipAddress;
    private final int port;
    private final String friendlyName;
    private final String modelName;
    private final RokuService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    /** location: the device's ECP root as SSDP gives it, e.g. "http://192.168.1.20:8060/". */
    public ConnectableDevice(String location, String friendlyName, String modelName) {
        URI uri = URI.create(location);
        this.ipAddress = uri.getHost();
        this.port = uri.getPort() == -1 ? 8060 : uri.getPort();
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.service = new RokuService("http://" + ipAddress + ":" + port);
    }

    public boolean isConnected() {
        return connected;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getConnectedServiceNames() {
        return connected ? service.getServiceName() : null;
    }

    public boolean hasCapability(String capability) {
        return service.hasCapability(capability);
    }

    public <T> T getCapability(Class<T> controllerClass) {
        // Only the single Roku service is checked here, while Connect SDK looks through all
        // services of the device.
        return controllerClass.isInstance(service) ? controllerClass.cast(service) : null;
    }

    public MediaPlayer getMediaPlayer() {
        return service;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void connect() {
        service.request("GET", "/query/device-info", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                connected = true;
                for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(ConnectableDevice.this);
            }

            @Override
            public void onError(ServiceCommandError error) {
                connected = false;
                for (ConnectableDeviceListener listener : listeners) listener.onConnectionFailed(ConnectableDevice.this, error);
            }
        });
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        service.reset();
        RokuService.onMain(() -> {
            for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
        });
    }

    /** ECP needs no pairing: the pairing type and key are not used. */
    public void setPairingType(DeviceService.PairingType pairingType) {
    }

    /**
     * Connect SDK hands the key on to the device's services; this stub drops it.
     */
    public void sendPairingKey(String pairingKey) {
    }

    @Override
    public String toString() {
        try {
            JSONObject description = new JSONObject()
                    .put("serviceId", service.getServiceName())
                    .put("ipAddress", ipAddress)
                    .put("port", port)
                    .put("friendlyName", friendlyName)
                    .put("modelName", modelName);
            return new JSONObject()
                    .put("ipAddress", ipAddress)
                    .put("friendlyName", friendlyName)
                    .put("modelName", modelName)
                    .put("services", new JSONObject().put(service.getServiceName(),
                            new JSONObject().put("description", description)))
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
