// Replacement for Connect SDK's Roku service (not served by any registry): the one service of this
// replacement. It speaks Roku's External Control Protocol (ECP) over HTTP to http://<ip>:<port>:
// POST /keypress/<Key> for keys, volume, play/pause and power; POST /input/15985?t=p|v|a&u=<url>
// to show a photo or play a video/audio URL; GET /query/media-player for state, position and
// duration. Requests run in order on the device's own background thread; every listener is called
// on the Android main thread. ECP has no seek, so seek answers onError.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RokuService extends DeviceService
        implements MediaPlayer, MediaControl, VolumeControl, KeyControl, PowerControl {

    public static final String ID = "Roku";

    private static final Set<String> CAPABILITIES = new HashSet<>(Arrays.asList(
            Display_Image, Play_Video, Play_Audio, "MediaPlayer.Close",
            "MediaControl.Play", "MediaControl.Pause", "MediaControl.Position", "MediaControl.Duration",
            "MediaControl.PlayState", PlayState_Subscribe,
            "VolumeControl.Volume.Up.Down", "VolumeControl.Mute.Set", "VolumeControl.Mute.Subscribe",
            "KeyControl.Up", "KeyControl.Down", "KeyControl.Left", "KeyControl.Right", "KeyControl.OK",
            "KeyControl.Home", "KeyControl.Back", "PowerControl.Off"));

    private final String baseUrl;
    private final ScheduledThreadPoolExecutor worker = new ScheduledThreadPoolExecutor(1, r -> {
        Thread thread = new Thread(r, "roku-ecp");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<MuteListener> muteListeners = new CopyOnWriteArraySet<>();
    private volatile boolean muted;
    private int launchCount;
    // Id of the media launched last and not closed; 0 when none. Written on the worker thread only.
    private volatile int currentLaunch;

    /**
     * Takes the device's base URL directly, whereas Connect SDK's RokuService is built from a
     * ServiceDescription and a ServiceConfig.
     */
    public RokuService(String baseUrl) {
        this.baseUrl = baseUrl;
        worker.setKeepAliveTime(10, TimeUnit.SECONDS);
        worker.allowCoreThreadTimeOut(true);
    }

    @Override
    public String getServiceName() {
        return ID;
    }

    public boolean hasCapability(String capability) {
        return CAPABILITIES.contains(capability);
    }

    /** Sends one ECP request (path from the root, e.g. "/query/device-info") and answers with its body. */
    public void request(final String method, final String path, final ResponseListener<Object> listener) {
        worker.execute(() -> {
            try {
                String body = http(method, baseUrl + path);
                if (listener != null) onMain(() -> listener.onSuccess(body));
            } catch (IOException e) {
                fail(listener, e.toString());
            }
        });
    }

    /** Ends the current launch and its play-state polling (the device was disconnected). */
    public void reset() {
        worker.execute(() -> currentLaunch = 0);
    }

    private void key(String key, ResponseListener<Object> listener) {
        request("POST", "/keypress/" + key, listener);
    }

    // MediaPlayer

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        launch(mediaInfo, "p", listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String mime = mediaInfo.getMimeType() == null ? "" : mediaInfo.getMimeType();
        launch(mediaInfo, mime.startsWith("image") ? "p" : mime.startsWith("audio") ? "a" : "v", listener);
    }

    private void launch(final MediaInfo info, final String type, final LaunchListener listener) {
        worker.execute(() -> {
            try {
                StringBuilder path = new StringBuilder("/input/15985?t=").append(type)
                        .append("&u=").append(encode(info.getUrl()));
                if (info.getTitle() != null) path.append("&videoName=").append(encode(info.getTitle()));
                if (info.getIcon() != null && info.getIcon().startsWith("http")) {
                    path.append("&k=").append(encode(info.getIcon()));
                }
                http("POST", baseUrl + path);
                currentLaunch = ++launchCount;
                MediaLaunchObject object = new MediaLaunchObject(new LaunchSession(String.valueOf(currentLaunch)), this);
                if (listener != null) onMain(() -> listener.onSuccess(object));
            } catch (IOException e) {
                fail(listener, e.toString());
            }
        });
    }

    @Override
    public void closeMedia(final LaunchSession launchSession, final ResponseListener<Object> listener) {
        worker.execute(() -> {
            // Only the media still showing is closed (Home leaves the player); an older launch is
            // already gone.
            if (launchSession != null && String.valueOf(currentLaunch).equals(launchSession.getSessionId())) {
                currentLaunch = 0;
                key("Home", listener);
            } else if (listener != null) {
                onMain(() -> listener.onSuccess(null));
            }
        });
    }

    // MediaControl

    @Override
    public void play(ResponseListener<Object> listener) {
        playPause(true, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        playPause(false, listener);
    }

    /** ECP's Play key toggles, so it is pressed only when the player is in the other state. */
    private void playPause(final boolean play, final ResponseListener<Object> listener) {
        worker.execute(() -> {
            try {
                String state = attribute(http("GET", baseUrl + "/query/media-player"), "state");
                // Connect SDK's Roku service sends the Play key for both play and pause without
                // checking the state. This stub queries /query/media-player first, and when no
                // toggle is needed it sends no key and answers onSuccess with an empty body.
                boolean toggle = play ? "pause".equals(state) : "play".equals(state) || "buffer".equals(state);
                String body = toggle ? http("POST", baseUrl + "/keypress/Play") : "";
                if (listener != null) onMain(() -> listener.onSuccess(body));
            } catch (IOException e) {
                fail(listener, e.toString());
            }
        });
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        fail(listener, "Seek is not supported by Roku ECP");
    }

    @Override
    public void getDuration(DurationListener listener) {
        queryTime("duration", listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        queryTime("position", listener);
    }

    private void queryTime(final String tag, final ResponseListener<Long> listener) {
        worker.execute(() -> {
            try {
                String value = tag(http("GET", baseUrl + "/query/media-player"), tag);
                Matcher m = value == null ? null : Pattern.compile("\\d+").matcher(value);
                if (m == null || !m.find()) {
                    fail(listener, "The player reports no " + tag);
                    return;
                }
                long millis = Long.parseLong(m.group());
                onMain(() -> listener.onSuccess(millis));
            } catch (IOException e) {
                fail(listener, e.toString());
            }
        });
    }

    /** Polls /query/media-player every second while this launch lasts and reports each change. */
    @Override
    public void subscribePlayState(final PlayStateListener listener) {
        worker.execute(() -> {
            final int launch = currentLaunch;
            worker.execute(new Runnable() {
                private PlayStateStatus last;

                @Override
                public void run() {
                    if (launch == 0 || launch != currentLaunch) return;
                    try {
                        PlayStateStatus status = status(attribute(http("GET", baseUrl + "/query/media-player"), "state"));
                        if (status != last) {
                            last = status;
                            onMain(() -> listener.onSuccess(status));
                        }
                        worker.schedule(this, 1, TimeUnit.SECONDS);
                    } catch (IOException e) {
                        fail(listener, e.toString());
                    }
                }
            });
        });
    }

    private static PlayStateStatus status(String state) {
        if (state == null) return PlayStateStatus.Unknown;
        switch (state) {
            case "play":
                return PlayStateStatus.Playing;
            case "pause":
                return PlayStateStatus.Paused;
            case "buffer":
            case "startup":
            case "open":
                return PlayStateStatus.Buffering;
            case "stop":
            case "finished":
                return PlayStateStatus.Finished;
            case "close":
            case "none":
                return PlayStateStatus.Idle;
            default:
                return PlayStateStatus.Unknown;
        }
    }

    // VolumeControl

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        key("VolumeUp", listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        key("VolumeDown", listener);
    }

    /** ECP's VolumeMute key toggles, so it is pressed only when the state has to change. */
    @Override
    public void setMute(final boolean mute, final ResponseListener<Object> listener) {
        worker.execute(() -> {
            try {
                if (mute != muted) http("POST", baseUrl + "/keypress/VolumeMute");
                muted = mute;
                for (MuteListener muteListener : muteListeners) onMain(() -> muteListener.onSuccess(mute));
                if (listener != null) onMain(() -> listener.onSuccess(null));
            } catch (IOException e) {
                fail(listener, e.toString());
            }
        });
    }

    @Override
    public void subscribeMute(MuteListener listener) {
        muteListeners.add(listener);
        final boolean now = muted;
        onMain(() -> listener.onSuccess(now));
    }

    // KeyControl and PowerControl

    @Override
    public void up(ResponseListener<Object> listener) {
        key("Up", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        key("Down", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        key("Left", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        key("Right", listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        key("Select", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        key("Home", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        key("Back", listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        key("PowerOff", listener);
    }

    // Helpers, shared with ConnectableDevice and DiscoveryManager

    public static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void fail(final ResponseListener<?> listener, String message) {
        if (listener == null) return;
        final ServiceCommandError error = new ServiceCommandError(message);
        onMain(() -> listener.onError(error));
    }

    /** Blocking HTTP request (GET, or POST with an empty body); returns the body of a 2xx answer. */
    public static String http(String method, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException(method + " " + url + " answered HTTP " + code);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Text of the first <tag>…</tag> in an ECP XML answer, or null. */
    public static String tag(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
        return m.find() ? unescape(m.group(1).trim()) : null;
    }

    private static String attribute(String xml, String name) {
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? unescape(m.group(1)) : null;
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
