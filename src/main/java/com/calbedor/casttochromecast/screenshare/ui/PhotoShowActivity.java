/*
 * Casts a slideshow of the images in the app's image queue to the connected device. On create it
 * registers a Wi‑Fi state receiver that closes the screen when the network drops, starts a local
 * HTTP server, opens the device picker if no device is connected, and then builds a slider and a
 * thumbnail list over the same queue. Each page change reported by the slider updates
 * mCurrentPosition, scrolls the thumbnails and calls startShowImage, which registers the file with
 * the server and asks the device's media player to display its URL. On destroy the last launch
 * session is closed before the server is stopped.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickPhotoListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.PhotoShowAdapter;
import com.calbedor.casttochromecast.screenshare.ui.adapter.PhotoSliderAdapter;
import com.calbedor.casttochromecast.screenshare.ui.dialog.ConfirmExitDialog;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;
import java.util.Objects;

public class PhotoShowActivity extends BaseActivity implements OnClickPhotoListener {

    /**
     * Index into App.getImageQueueList(), shared by the slider and the thumbnail list; it starts
     * at the index stored in App.MEDIA_INDEX.
     */
    private int mCurrentPosition = App.MEDIA_INDEX;
    private StreamingWebServer server;
    /**
     * Local address put into every image URL sent to the device, read once when the server starts.
     */
    private String myIp;
    private MediaControl mMediaControl;
    /**
     * Session of the most recent successful displayImage call; it is replaced on each new image
     * and closed by stopStreaming.
     */
    private LaunchSession mLaunchSession;

    /**
     * Tracks whether the slider is auto-cycling; it starts true because initData starts the
     * auto-cycle.
     */
    private boolean isPlay = true;

    /**
     * Finishes the screen when Wi‑Fi reports a state without a connection, since the device can no
     * longer reach the local server.
     */
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A missing NetworkInfo extra is treated the same as a disconnected network.
                if (info == null || !info.isConnected()) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };
    private ActivityPhotoShowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseUtil.logEventScreenView("share_photo_page", "screen");
        // The registerReceiver overload that takes an export flag exists from API 33, so older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
        // The server must be running before initData, because initData calls startShowImage, which
        // adds the first file to the server.
        startWebServer();
        // Opening the device picker does not stop this screen; setup still runs, and
        // startShowImage then shows the "not supported" toast instead of casting.
        if (StreamingManager.getInstance(this).getDevice() == null
                || !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }
        // initData shows the first image itself because the page listener is only attached
        // afterwards in initEvent.
        initData();
        initEvent();
        handleButton();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop auto-cycling so no further page changes start casts, close the
        // media session while the server still exists, then stop the server and unregister the
        // receiver.
        binding.sliderView.stopAutoCycle();
        stopStreaming();
        stopWebServer();
        // The receiver is nulled after unregistering so it is never unregistered twice; any
        // exception from unregisterReceiver is only logged.
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClickCameraItem(String folderPath) {

    }

    /**
     * A thumbnail tap moves the slider only while a device is connected; otherwise it opens the
     * device picker.
     */
    @Override
    public void onClickPhotoItem(ImageFile imageFile, int position) {
        if (!StreamingManager.getInstance(this).isDeviceConnected()) {
            startDeviceActivity();
        } else {
            binding.sliderView.setCurrentPagePosition(position);
        }
    }

    private void handleButton() {
        // The system back gesture asks for confirmation through ConfirmExitDialog before closing;
        // cancelling does nothing.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ConfirmExitDialog(PhotoShowActivity.this, new ConfirmExitDialog.OnClickListener() {
                    @Override
                    public void actionExit() {
                        closeScreen();
                    }

                    @Override
                    public void actionCancel() {

                    }
                }).show();
            }
        });
        // The on-screen back button closes the screen without confirmation.
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                closeScreen();
            }
        });
        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // onBackPressed routes through the back dispatcher to the callback registered
                // above, so the stop button also shows the exit confirmation.
                onBackPressed();
            }
        });
        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Toggles auto-cycling; the icon shows the action the next tap will perform (play
                // while paused, pause while cycling).
                if (isPlay) {
                    binding.sliderView.stopAutoCycle();
                    binding.icPlay.setImageResource(R.drawable.ic_play);
                } else {
                    binding.sliderView.startAutoCycle();
                    binding.icPlay.setImageResource(R.drawable.ic_pause);
                }
                isPlay = !isPlay;
            }
        });
        binding.btnPrevious.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.sliderView.slideToPreviousPosition();
            }
        });
        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.sliderView.slideToNextPosition();
            }
        });
    }

    private void initData() {

        PhotoSliderAdapter photoSliderAdapter = new PhotoSliderAdapter(this);
        // The slider and the thumbnail adapter are fed the same queue, so a slider position and a
        // thumbnail position refer to the same image.
        photoSliderAdapter.renewItems(App.getImageQueueList());
        binding.sliderView.setSliderAdapter(photoSliderAdapter);

        binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
        binding.sliderView.setScrollTimeInSec(Constants.SCROLL_TIME_IN_SEC); //set scroll delay in seconds
        binding.sliderView.setIndicatorVisibility(true);
        binding.sliderView.setIndicatorEnabled(false);
        // The start position is set before auto-cycling starts so cycling continues from the
        // chosen image.
        binding.sliderView.setCurrentPagePosition(mCurrentPosition);
        binding.sliderView.startAutoCycle();

        PhotoShowAdapter photoShowAdapter = new PhotoShowAdapter(this, this);
        binding.rvPhoto.setAdapter(photoShowAdapter);
        photoShowAdapter.setImageFiles(App.getImageQueueList());
        binding.rvPhoto.scrollToPosition(mCurrentPosition);
        startShowImage();
    }

    private void initEvent() {
        binding.sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int position) {
                // The position is stored first because startShowImage reads mCurrentPosition
                // instead of taking a parameter.
                mCurrentPosition = position;
                binding.rvPhoto.scrollToPosition(position);
                startShowImage();
            }
        });
    }

    private void startShowImage() {
        final ImageFile file = App.getImageQueueList().get(mCurrentPosition);
        // The server key is the text after the last "/", e.g. "/sdcard/DCIM/a b.jpg" gives "a
        // b.jpg"; files with the same name in different folders share one key.
        String fileName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
        server.addFileForPath(fileName, file.getPath());

        // Casts only when the device exists, is connected and advertises the Display_Image
        // capability.
        if (StreamingManager.getInstance(this).getDevice() != null
                && StreamingManager.getInstance(this).getDevice().isConnected()
                && StreamingManager.getInstance(this).getDevice().hasCapability(MediaPlayer.Display_Image)) {
            MediaInfo mediaInfo = new MediaInfo.Builder("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(fileName), Objects.requireNonNull(StreamingWebServer.getMimeType(file.getPath())))
                    .setTitle(file.getName())
                    .setIcon("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(fileName))
                    .build();
            // On success the session and control are kept so the image can be closed later; errors
            // are ignored.
            StreamingManager.getInstance(this).getDevice().getMediaPlayer().displayImage(mediaInfo, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Closes only the last stored session; if the device is gone, getDevice() yields null and the
     * resulting NullPointerException is caught and logged.
     */
    private void stopStreaming() {
        try {
            if (mLaunchSession != null) {
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void startWebServer() {
        try {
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
            // The server is stopped only if it was created and is still running, so a failed start
            // is skipped.
            if (server != null && server.isAlive()) {
                server.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the device picker on top of this screen, which stays on the back stack.
     */
    private void startDeviceActivity() {
        Intent intent = new Intent(PhotoShowActivity.this, DeviceActivity.class);
        startActivity(intent);
    }
}
