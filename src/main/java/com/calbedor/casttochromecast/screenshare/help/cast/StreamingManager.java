package com.calbedor.casttochromecast.screenshare.help.cast;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * Process-wide holder of the TV the user connected to, plus the flag telling whether the screen
 * is being mirrored. Screens read the device from here to cast to it.
 */
public class StreamingManager {
    private static final String TAG = "StreamingManager";
    private static StreamingManager instance;

    private ConnectableDevice device;
    private boolean screenStreaming;

    private StreamingManager() {
    }

    public static synchronized StreamingManager getInstance(Context context) {
        if (instance == null) {
            instance = new StreamingManager();
        }
        return instance;
    }

    /**
     * The connected device, or null when none was chosen or it was disconnected.
     */
    public ConnectableDevice getDevice() {
        return device;
    }

    public void setDevice(ConnectableDevice device) {
        this.device = device;
    }

    public boolean isDeviceConnected() {
        return device != null && device.isConnected();
    }

    /**
     * Disconnects the current device and forgets it; screens then offer to pick one again.
     */
    public void disconnect() {
        if (device != null) {
            device.disconnect();
            device = null;
        }
    }

    /**
     * True when the TV plays a video URL itself, so it is given the raw MJPEG stream; otherwise it
     * is given the HTML page that shows the stream.
     */
    public boolean isDirectCast() {
        return isDeviceConnected() && device.hasCapability(MediaPlayer.Play_Video);
    }

    /**
     * Asks the connected TV to open the screen-mirroring URL (the MJPEG stream or its page).
     */
    public void startStreaming(String url) {
        if (!isDeviceConnected()) {
            return;
        }
        String mimeType = url.endsWith(".mjpeg") ? "video/x-motion-jpeg" : "text/html";
        MediaInfo mediaInfo = new MediaInfo.Builder(url, mimeType)
                .setTitle("Screen Mirroring")
                .build();
        device.getMediaPlayer().playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                Log.d(TAG, "streaming started: " + url);
            }

            @Override
            public void onError(ServiceCommandError error) {
                Log.e(TAG, "streaming failed: " + (error != null ? error.getMessage() : url));
            }
        });
    }

    /**
     * Moves the cast media by offset milliseconds from the position the device reports. A target
     * at or before the start, or at or past duration, is not sent. Does nothing without a launch.
     */
    public static void seekBy(final MediaControl control, final long offset, final long duration) {
        if (control == null) {
            return;
        }
        control.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long position) {
                long target = position + offset;
                if (target > 0 && target < duration) {
                    control.seek(target, null);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
    }

    /**
     * Runs onFinished when the device reports the launched media finished, while the activity is
     * not destroyed. The players keep their local player paused while casting, so this ends the
     * item there.
     */
    public static void subscribeFinished(MediaControl control, final Activity activity, final Runnable onFinished) {
        control.subscribePlayState(new MediaControl.PlayStateListener() {
            @Override
            public void onSuccess(MediaControl.PlayStateStatus status) {
                if (status == MediaControl.PlayStateStatus.Finished && !activity.isDestroyed()) {
                    onFinished.run();
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
    }

    public boolean isScreenStreaming() {
        return screenStreaming;
    }

    public void setScreenStreaming(boolean screenStreaming) {
        this.screenStreaming = screenStreaming;
    }
}
