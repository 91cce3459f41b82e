/*
 * Plays a local video chosen by its path in an intent extra and, on request, casts the same file
 * to a connected TV. initData checks the path, starts the local web server and starts on-screen
 * playback. The share button registers the file with that server and sends its URL to the device's
 * media player, keeping the launch session. onPause and onResume keep the VideoView in step
 * through playState. onDestroy closes the cast, stops the server and unregisters the Wi-Fi
 * receiver, in that order.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoPreviewBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.File;
import java.io.IOException;

public class VideoPreviewActivity extends AppCompatActivity {

    private ActivityVideoPreviewBinding binding;
    private StreamingWebServer server;
    /**
     * Set only when a cast launch succeeds; stopStreaming closes this session when the activity is
     * destroyed.
     */
    private LaunchSession mLaunchSession;
    private MediaControl mMediaControl;
    private String mPath;
    /**
     * Host part of the stream URL, read once in startWebServer, so a later network change keeps
     * the old address.
     */
    private String myIp;
    /**
     * Starts as STATE_STOP, so the first onResume after onCreate does not call start() again.
     */
    private PlayState playState = PlayState.STATE_STOP;

    private enum PlayState {
        STATE_PAUSE,
        STATE_PLAYING,
        STATE_STOP
    }

    private WifiChangeReceiver mWifiChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The receiver gets the connect icon, and is registered here and unregistered in
        // onDestroy, so it lives exactly as long as the activity.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));

        // initData runs before handleButton, so when it calls onBackPressed for a bad path no back
        // callback is registered yet and the default back handling applies instead of opening
        // MainActivity.
        initData();
        handleButton();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
        }
        // Set to paused whatever the state was, even after the video completed, so onResume calls
        // start() on every return.
        playState = PlayState.STATE_PAUSE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so the icon and label reflect a device connected or dropped
        // while DeviceActivity was in front.
        initView();

        if(playState == PlayState.STATE_PAUSE){
            playState = PlayState.STATE_PLAYING;
            binding.videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast session is closed first, while the server still serves the file, then the
        // server itself is stopped.
        stopStreaming();
        stopWebServer();
        if (mWifiChangeReceiver != null) {
            try {
                // Wrapped because unregistering a receiver that isn't registered throws
                // IllegalArgumentException.
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    private void handleButton() {

        getOnBackPressedDispatcher()
                .addCallback(
                        new OnBackPressedCallback(true) {
                            // Back starts MainActivity and finishes this activity, so the server
                            // and cast stop and the port is free for the next preview.
                            @SuppressLint("MissingSuperCall")
                            @Override
                            public void handleOnBackPressed() {
                                startActivity(new Intent(VideoPreviewActivity.this, MainActivity.class));
                                finish();
                            }
                        }
                );

        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Goes through the back dispatcher, so this button also opens MainActivity and
                // finishes.
                onBackPressed();
            }
        });

        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A null device or one that isn't connected sends the user to pick a device; a
                // connected one gets the disconnect prompt.
                if (StreamingManager.getInstance(VideoPreviewActivity.this).getDevice() == null
                        || !StreamingManager.getInstance(VideoPreviewActivity.this).getDevice().isConnected()) {
                    startDeviceActivity();
                } else {
                    confirmDisconnect();
                }
            }
        });

        binding.btnShareTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Same device check as the connect button, but a connected device starts the cast
                // instead.
                if (StreamingManager.getInstance(VideoPreviewActivity.this).getDevice() == null
                        || !StreamingManager.getInstance(VideoPreviewActivity.this).getDevice().isConnected()) {
                    startDeviceActivity();
                } else {
                    playStreaming();
                }
            }
        });

    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        // The disconnected and no-device branches give the same result: the disconnect icon and
        // the label filled with "TV".
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_device_connect);
                binding.tvShareTo.setText(String.format(getString(R.string.share_to_s),
                        StreamingManager.getInstance(this).getDevice().getFriendlyName()));
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_device_disconnect);
                binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), "TV"));
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_device_disconnect);
            binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), "TV"));

        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The extra's key is this class's canonical name, so callers must put the path under that
        // exact key.
        mPath = getIntent().getStringExtra(VideoPreviewActivity.class.getCanonicalName());
        // A null or empty path, or one naming no file, leaves through back before the server
        // starts, so server stays null.
        if (mPath != null && !mPath.equals("")) {
            if (!new File(mPath).exists()) {
                onBackPressed();
                return;
            }
            binding.headerTitle.setText(Util.extractFileNameWithSuffix(mPath));
            startWebServer();
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(binding.videoView);
            binding.videoView.setVideoURI(Uri.parse(mPath));
            binding.videoView.setMediaController(mediaController);
            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playState = PlayState.STATE_STOP;
                }
            });

            // Playback starts at once and playState is set to match, so a later onPause and
            // onResume resume it.
            binding.videoView.start();
            playState = PlayState.STATE_PLAYING;

        } else {
            onBackPressed();
        }
    }

    private void playStreaming() {
        File file = new File(mPath);

        // The name after the last slash becomes the URL path, e.g. /storage/Movies/a b.mp4 gives a
        // b.mp4, which Uri.encode turns into a%20b.mp4 in the URL.
        String fileName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
        server.addFileForPath(fileName, file.getPath());

        // A file whose extension gives no MIME type gets the not-supported message.
        String mimeType = StreamingWebServer.getMimeType(file.getPath());
        // Casting needs a known MIME type and a connected device that reports the video playback
        // capability; failing any one gives the toast below.
        if (mimeType != null && StreamingManager.getInstance(this).getDevice() != null
                && StreamingManager.getInstance(this).getDevice().isConnected()
                && StreamingManager.getInstance(this).getDevice().hasCapability("MediaPlayer.Play.Video")) {

            MediaInfo.Builder builder = new MediaInfo.Builder("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(fileName), mimeType);
            // The video URL doubles as the icon URL, so the receiver is pointed at the same file
            // for both.
            MediaInfo mediaInfo = builder.setTitle(file.getName()).setIcon("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(fileName)).build();

            StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;
                }

                @Override
                public void onError(ServiceCommandError error) {
                }
            });

        } else {
            Toast.makeText(this, this.getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();

        }
    }

    private void stopStreaming() {
        try {
            if (mLaunchSession != null) {
                // The null check covers only the session; a device that has since become null
                // throws here, and the catch below absorbs it.
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void startWebServer() {
        try {
            // Taken before the server starts, so myIp is set even if start() then throws.
            myIp = Utils.getIPAddress(true);
            server = new StreamingWebServer();
            server.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A server that can't start, e.g. on a port in use, is reported to the user.
            Toast.makeText(this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    private void stopWebServer() {
        try {
            // Stops only a server that was created and is still running, so a failed start or bad
            // path leaves nothing to do.
            if (server != null && server.isAlive()) {
                server.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDeviceActivity() {
        // Opens the device picker on top of this activity; coming back runs onResume, which
        // refreshes the device UI.
        startActivity(new Intent(this, DeviceActivity.class));
    }

    private void confirmDisconnect() {
        /*
         * show dialog confirm disconnect
         * */
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(this.getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // After disconnecting, the picker opens at once so another device can be
                        // chosen; the No button has no listener and just dismisses the dialog.
                        StreamingManager.getInstance(VideoPreviewActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(this.getResources().getString(R.string.no), null).show();
    }
}
