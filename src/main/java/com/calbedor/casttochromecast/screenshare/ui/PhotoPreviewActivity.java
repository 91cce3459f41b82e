/*
 * Previews one image, whose path comes from the intent, and casts it to the connected device by
 * serving the file over a local HTTP server. initData checks the path, loads the preview with
 * Glide and starts a StreamingWebServer. startShowImage registers the file with that server,
 * builds an http URL from the device's IP address and the server port, and asks the device's media
 * player to display it, keeping the launch session it gets back. onDestroy closes that session and
 * stops the server. Back navigation opens MainActivity and finishes this screen. The connect icon
 * and the "share to" label follow the device state kept by StreamingManager.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoPreviewBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.File;
import java.io.IOException;

public class PhotoPreviewActivity extends AppCompatActivity {
    private WifiChangeReceiver mWifiChangeReceiver;
    private ActivityPhotoPreviewBinding binding;
    /**
     * Local IP address read in startWebServer; it is the host part of the URL sent to the device.
     */
    private String myIp;
    private String mPath;
    /**
     * Created in startWebServer only for a valid, existing file; otherwise it stays null, and
     * stopWebServer checks for that.
     */
    private StreamingWebServer server;
    /**
     * Set when displayImage succeeds; stopStreaming uses it to close the media on the device.
     */
    private LaunchSession mLaunchSession;
    private MediaControl mMediaControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }

        initData();
        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the media on the device first, then stops the server that served it.
        stopStreaming();
        stopWebServer();

        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    private void handleButton() {
        // System back goes to MainActivity and finishes this screen, so its web server stops and
        // frees the port for the next preview.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(PhotoPreviewActivity.this, MainActivity.class));
                finish();
            }
        });

        // onBackPressed goes through the dispatcher, so this button also runs the callback above
        // and lands on MainActivity.
        binding.btnBack.setOnRippleCompleteListener(rippleView -> onBackPressed());
        binding.btnConnectDevice.setOnRippleCompleteListener(rippleView -> {
            if (StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice() != null && StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice().isConnected()) {
                confirmDisconnect();
            } else {
                startDeviceActivity();
            }
        });
        // Casting needs a connected device; otherwise the device list opens.
        binding.btnShareTo.setOnRippleCompleteListener(rippleView -> {
            if (StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice() != null && StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice().isConnected()) {
                startShowImage();
            } else {
                startDeviceActivity();
            }
        });
    }

    private void initView() {
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_device_connect);

                // share_to_s is a format string; with a connected device it gets the device name,
                // and in every other case it gets "TV".
                binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), StreamingManager.getInstance(this).getDevice().getFriendlyName()));
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_device_disconnect);

                binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), "TV"));
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_device_disconnect);

            binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), "TV"));
        }
    }

    private void initData() {
        mPath = getIntent().getStringExtra(PhotoPreviewActivity.class.getCanonicalName());
        // This runs before handleButton registers the back callback, so the default back handling
        // applies and finishes the activity. No server is started on this path.
        if (mPath == null || mPath.equals("")) {
            onBackPressed();
        } else {
            File file = new File(mPath);
            if (!file.exists()) {
                onBackPressed();
            } else {
                binding.headerTitle.setText(Util.extractFileNameWithSuffix(mPath));

                try {
                    Glide.with(this).load("file://" + mPath).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop()
                            .error(R.drawable.img_billing).into(binding.ivImagePreview);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The server starts as soon as the preview loads, before any share tap, so it is
                // ready when startShowImage registers the file.
                startWebServer();
            }
        }
    }

    private void startShowImage() {
        File file = new File(mPath);
        // fileName is the text after the last '/'. For example, ".../DCIM/a b.jpg" gives "a
        // b.jpg"; the file is registered under that name, and the URL below encodes it as
        // "a%20b.jpg".
        String fileName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
        server.addFileForPath(fileName, file.getPath());
        // A file whose extension gives no MIME type gets the not-supported message.
        String mimeType = StreamingWebServer.getMimeType(file.getPath());
        // Besides the MIME check, the device must be present, connected and able to display
        // images; if any of these fails, the same toast appears.
        if (mimeType != null && StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice() != null && StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice().isConnected()
                && StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice().hasCapability(MediaPlayer.Display_Image)) {
            String address = "http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(fileName);
            // The same URL serves as both the media and its icon.
            MediaInfo mediaInfo = new MediaInfo.Builder(address, mimeType).setTitle(file.getName()).setIcon(address).build();
            StreamingManager.getInstance(PhotoPreviewActivity.this).getDevice().getMediaPlayer().displayImage(mediaInfo, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                    // Keeping the session and control lets stopStreaming close the image on the
                    // device later.
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });
        } else {
            Toast.makeText(PhotoPreviewActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    private void stopStreaming() {
        try {
            // Nothing is closed unless a display succeeded. The catch covers getDevice() returning
            // null once the device is gone.
            if (mLaunchSession != null) {
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void startWebServer() {
        try {
            // If this line throws, myIp stays unset and the server is never created.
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
            // isAlive skips stop when the server was never created or is not running.
            if (server != null && server.isAlive()) {
                server.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDeviceActivity() {
        // Starts DeviceActivity on top of this screen, which stays in the back stack.
        Intent intent = new Intent(PhotoPreviewActivity.this, DeviceActivity.class);
        startActivity(intent);
    }

    private void confirmDisconnect() {
        // Callers show this dialog only after checking that the device is present and connected,
        // since the message reads its name. "Yes" disconnects and opens the device list; "no" only
        // dismisses.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme)).setTitle(getResources().getString(R.string.disconnect)).setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?").setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StreamingManager.getInstance(PhotoPreviewActivity.this).disconnect();
                startDeviceActivity();
            }
        }).setNegativeButton(getResources().getString(R.string.no), null).show();
    }
}
