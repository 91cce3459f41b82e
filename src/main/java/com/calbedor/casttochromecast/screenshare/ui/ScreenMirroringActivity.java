/*
 * Runs the screen-mirroring screen, which has two modes chosen by a segmented control. In segment
 * 0 the app mirrors the screen itself: it asks for screen-capture permission, starts
 * StreamingService and tells the connected device to load a stream URL on this phone's address. In
 * segment 1 it plays a looping tutorial video and opens the system cast settings. The shared
 * StreamingManager singleton holds the device and streaming state, and the activity reads it to
 * choose labels and icons and calls it to start streaming or to disconnect. The start button label
 * is set again on create and about one second after each resume.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.media.MediaRouter;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityScreenMirroringBinding;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.services.StreamingService;

import java.util.Timer;
import java.util.TimerTask;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectedListener;

public class ScreenMirroringActivity extends AppCompatActivity {


    private ActivityScreenMirroringBinding binding;
    /**
     * Holds the receiver built around the connect-device icon view; it is kept so onDestroy can
     * unregister it, and the field is then nulled so the unregister block does not run again.
     */
    private WifiChangeReceiver mWifiChangeReceiver;

    /**
     * Local address used as the host in the stream URLs; it is read only once in onCreate, so the
     * URLs built in onActivityResult use the address seen at creation.
     */
    private String myIp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityScreenMirroringBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        // Registered here and unregistered in onDestroy, so the receiver gets Wi-Fi network state
        // broadcasts for the whole activity lifetime, not only while the screen is visible.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        myIp =  Utils.getIPAddress(true);

        initView();

        binding.videoTutorialLayout.setVisibility(View.GONE);

        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.screen_mirror_video_tutorial);
        binding.videoView.setVideoURI(video);
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Replay the tutorial after a short pause
                new CountDownTimer(2000, 1000) {
                    // Fires once, 2000 ms after playback completes; the 1000 ms ticks do nothing,
                    // so the timer only delays the restart and the video loops.
                    public void onFinish() {
                        binding.videoView.start();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            }
        });
        // The screen opens on segment 0 with its instructions and the video hidden; the listener
        // below swaps the text, the video visibility and, in segment 1, the button label whenever
        // the selection changes.
        binding.tvMirroringDesc.setText("1. Tap 'Start' button to begin Screen Mirroring.\n\n2. If your TV shows confirmation dialog, accept it using physical TV remote.");
        binding.segmentedControl.setSelectedSegment(0);
        binding.segmentedControl.addOnSegmentSelectListener(new OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(SegmentViewHolder holder, boolean isSelected, boolean isAutomatic) {
                // Reads the last selected absolute position rather than the holder, so the branch
                // follows whichever segment is now current; any position other than 0 or 1 changes
                // nothing.
                if (binding.segmentedControl.getLastSelectedAbsolutePosition() == 0) {
                    binding.tvMirroringDesc.setText("1. Tap 'Start' button to begin Screen Mirroring.\n\n2. If your TV shows confirmation dialog, accept it using physical TV remote.");
                    binding.videoTutorialLayout.setVisibility(View.GONE);


                } else if (binding.segmentedControl.getLastSelectedAbsolutePosition() == 1) {
                    binding.tvMirroringDesc.setText("1. Make sure that your device and TV are connected to the same WiFi network.\n\n" +
                            "2. Enable the “Miracast Display” function on your TV. (You Need to enable it manually on some devices, go to system setting to check).\n\n3. Click the “Start” button, enable the wireless display function on your phone and wait for the device searching");
                    binding.videoView.start();
                    binding.videoTutorialLayout.setVisibility(View.VISIBLE);

                    // In the Miracast mode the label follows the system MediaRouter route rather
                    // than StreamingManager, because the button in this mode only opens the system
                    // cast settings.
                    if (isCasting()) {
                        binding.tvLabelBtnStart.setText("STOP");
                    } else {
                        binding.tvLabelBtnStart.setText("START");
                    }
                }
            }
        });


        // Both calls need the binding inflated above: checkStreaming writes to the button label
        // and handleButton attaches listeners to the views.
        checkStreaming();

        handleButton();


    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();

        // Re-checks the label one second after each resume on a background Timer thread, which is
        // why checkStreaming posts its UI change through runOnUiThread; each resume creates a new
        // Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                checkStreaming();
            }
        }, 1000);

        // Restarts the tutorial on resume only when the Miracast segment is showing.
        if (binding.segmentedControl.getLastSelectedAbsolutePosition() == 1) {
            binding.videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The unregister call is wrapped in try/catch, so any exception it throws is only printed
        // and destruction carries on.
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mWifiChangeReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 is the only code this activity uses, and screenMirrorPermission sends
        // it; any other code that reaches here throws IllegalStateException.
        switch (requestCode) {
            case 10:
                // A refused or cancelled capture prompt shows an error dialog and starts nothing.
                if (resultCode != Activity.RESULT_OK) {
                    showPermissionError();
                } else {

                    // Passes the permission's result code and data Intent to StreamingService as
                    // the RESULT_CODE and DATA extras; the service is started before the device is
                    // told to load the stream.
                    Intent intent = new Intent(this, StreamingService.class);
                    intent.putExtra("RESULT_CODE", resultCode);
                    intent.putExtra("DATA", data);
                    startService(intent);

                    Log.d("AAA", "isDirectCast: " + StreamingManager.getInstance(this).isDirectCast());

                    // Both URLs use port 9095 on myIp. Direct-cast mode sends the stream.mjpeg
                    // path and the other mode sends the viewStream path.
                    if (StreamingManager.getInstance(this).isDirectCast()) {
                        StreamingManager.getInstance(ScreenMirroringActivity.this).startStreaming("http://" + myIp + ":9095/stream.mjpeg");
                    } else {
                        StreamingManager.getInstance(ScreenMirroringActivity.this).startStreaming("http://" + myIp + ":9095/viewStream");
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvLabelBtnStart.setText("STOP");
                        }
                    });
                }
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }
    /**
     * Every button here acts when its ripple animation completes, not at the moment it is first
     * touched.
     */
    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
        binding.btnHelp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startHelpActivity();
            }
        });
        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // When a device is present and connected, this button asks to disconnect; when
                // there is no device or it is not connected, it opens device selection.
                if (StreamingManager.getInstance(ScreenMirroringActivity.this).getDevice() != null && StreamingManager.getInstance(ScreenMirroringActivity.this).getDevice().isConnected()) {
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });
        binding.btnStart.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // In segment 0 the button toggles app streaming: it stops the service while
                // streaming; otherwise it asks for capture permission if a device is connected, or
                // opens device selection first.
                if (binding.segmentedControl.getLastSelectedAbsolutePosition() == 0) {

                    if (StreamingManager.getInstance(ScreenMirroringActivity.this).isScreenStreaming()) {

                        // Stopping StreamingService is the only stop step taken here, and the
                        // label is set to START directly without reading StreamingManager again.
                        stopService(new Intent(ScreenMirroringActivity.this, StreamingService.class));
                        binding.tvLabelBtnStart.setText("START");
                    } else {
                        if (StreamingManager.getInstance(ScreenMirroringActivity.this).getDevice() != null && StreamingManager.getInstance(ScreenMirroringActivity.this).getDevice().isConnected()) {
                            screenMirrorPermission();
                        } else {
                            startDeviceActivity();
                        }
                    }

                } else {
                    // Segment 1 hands off to the system cast settings; if startActivity throws,
                    // for example on a device without that screen, a not-supported toast is shown
                    // instead.
                    try {
                        startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                    } catch (Exception e) {
                        Toast.makeText(ScreenMirroringActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * True when the MediaRouter's selected route is anything other than the default route.
     */
    private boolean isCasting() {
        return !MediaRouter.getInstance(this.getApplicationContext()).getSelectedRoute().isDefault();
    }

    /**
     * Shows the connected icon only when StreamingManager has a device and that device reports
     * connected; a null device counts as disconnected. Because it runs on create and on every
     * resume, the icon is refreshed after returning from DeviceActivity.
     */
    private void initView() {
        if (StreamingManager.getInstance(this).getDevice() != null ) {

            if(StreamingManager.getInstance(this).getDevice().isConnected()){
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            }else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }

        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    private void startHelpActivity(){
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }
    private void startDeviceActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    /**
     * Can be reached from the Timer thread started in onResume, so the label change is posted to
     * the UI thread.
     */
    private void checkStreaming() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (StreamingManager.getInstance(ScreenMirroringActivity.this).isScreenStreaming()) {
                    binding.tvLabelBtnStart.setText("STOP");
                } else {
                    binding.tvLabelBtnStart.setText("START");
                }
            }
        });

    }
    /**
     * Opens the system screen-capture consent prompt; the answer comes back to onActivityResult
     * under request code 10.
     */
    private void screenMirrorPermission() {
        MediaProjectionManager projectionManager = (MediaProjectionManager) this.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(projectionManager.createScreenCaptureIntent(), 10);
    }

    private void showPermissionError() {
        // Themed through a ContextThemeWrapper; its single button has no listener, so it only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme));
        builder.setTitle("Permission Denied")
                .setMessage("In order to mirror you screen you need to allow Screen Cast permission.")
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    /**
     * Expects StreamingManager to hold a device, since the device name is read while the message
     * is built; the only caller checks this first.
     */
    private void confirmDisconnect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme));
        builder.setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On yes, disconnects and then opens device selection so another device
                        // can be chosen; the no button just dismisses.
                        StreamingManager.getInstance(ScreenMirroringActivity.this).disconnect();

                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }
}
