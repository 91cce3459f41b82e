/*
 * Runs a slideshow of Dropbox images and casts the image on screen to the connected device.
 * onCreate registers a Wi-Fi receiver and reads the shared queue and start index, then initData
 * builds the slider and thumbnail strip and casts the first image. Each later page change goes
 * through the listener from initEvent to startShowImage, which resolves a raw shared link (reusing
 * an existing link or creating one) and hands it to getFinalLink to play. A non-cancelable
 * progress dialog blocks back navigation while a link is resolving, and onDestroy stops
 * auto-cycle, closes any launched media session and unregisters the receiver.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.help.dropbox.GetFinalLinkTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.GetSharedLinkTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.ListSharedLinkTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.PicassoClient;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DropBoxShowAdapter;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DropBoxSliderAdapter;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.sharing.ListSharedLinksResult;
import com.dropbox.core.v2.sharing.SharedLinkMetadata;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.ArrayList;
import java.util.List;

public class DropBoxPhotoShowActivity extends AppCompatActivity implements OnClickDropBoxListener {
    private ActivityPhotoShowBinding binding;
    /**
     * Replaced in onCreate by the App queue; startShowImage casts the current entry to
     * FileMetadata, so the list is expected to hold only file entries.
     */
    private List<Metadata> mImages = new ArrayList<>();
    /**
     * Index into mImages, read from the intent extra and then kept in step with the slider's page
     * listener.
     */
    private int mCurrentPosition = 0;
    /**
     * Starts true because initData always starts the slider's auto-cycle.
     */
    private boolean isPlay = true;
    private ProgressDialog mProgressDialog;
    /**
     * Set only when playMedia succeeds; stopStreaming closes it when the activity is destroyed.
     */
    private LaunchSession mLaunchSession;
    private MediaControl mMediaControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Android 13 added the registerReceiver overload that takes an export flag; older versions
        // only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
        // The start index extra is keyed by this class's canonical name and defaults to the first
        // image.
        mImages = App.getDropBoxPhotoQueueList();
        mCurrentPosition = getIntent().getIntExtra(DropBoxPhotoShowActivity.class.getCanonicalName(), 0);
        // The device picker is opened on top, but setup below still runs; getFinalLink checks the
        // device again before casting.
        if (StreamingManager.getInstance(this).getDevice() == null
                || !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }
        initData();
        initEvent();
        handleButton();
    }

    @Override
    protected void onDestroy() {
        // The slider is stopped first so no further page change starts another cast while the
        // session is being closed.
        binding.sliderView.stopAutoCycle();
        stopStreaming();
        // The field is nulled after unregistering, so a second pass cannot unregister the receiver
        // twice.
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
    public void onBackPressed() {
        // Back is swallowed while a link is resolving; the dialog itself is not cancelable, so
        // this is the only guard on navigation.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClickFileDropBox(Metadata file, int position) {
        // Without a connected device, a thumbnail tap opens the device picker instead of moving
        // the slider.
        if (!StreamingManager.getInstance(this).isDeviceConnected()) {
            startDeviceActivity();
            return;
        }
        // Casting is left to the page listener registered in initEvent.
        binding.sliderView.setCurrentPagePosition(position);
    }

    private void handleButton() {
        // Back and stop both route through onBackPressed, so both are blocked while the dialog
        // shows, and onDestroy closes the cast session.
        binding.btnBack.setOnRippleCompleteListener(rippleView -> onBackPressed());
        binding.btnStop.setOnRippleCompleteListener(rippleView -> onBackPressed());
        // Pausing only stops auto-cycle; the image already on the device stays shown.
        binding.btnPlay.setOnRippleCompleteListener(rippleView -> {
            if (isPlay) {
                binding.sliderView.stopAutoCycle();
                binding.icPlay.setImageResource(R.drawable.ic_play);
            } else {
                binding.sliderView.startAutoCycle();
                binding.icPlay.setImageResource(R.drawable.ic_pause);
            }
            isPlay = !isPlay;
        });
        binding.btnPrevious.setOnRippleCompleteListener(rippleView -> binding.sliderView.slideToPreviousPosition());
        binding.btnNext.setOnRippleCompleteListener(rippleView -> binding.sliderView.slideToNextPosition());
    }

    private void initData() {
        // Picasso must be built with the Dropbox client before either adapter calls getPicasso.
        PicassoClient.init(this, DropboxClientFactory.getClient());
        DropBoxSliderAdapter adapter = new DropBoxSliderAdapter(this, PicassoClient.getPicasso());
        adapter.renewItems(mImages);
        binding.sliderView.setSliderAdapter(adapter);
        binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.sliderView.setAutoCycleDirection(0);
        binding.sliderView.setScrollTimeInSec(Constants.SCROLL_TIME_IN_SEC);
        binding.sliderView.setIndicatorVisibility(true);
        binding.sliderView.setIndicatorEnabled(false);
        // The start page is set before auto-cycle begins, so the slideshow starts from the tapped
        // image.
        binding.sliderView.setCurrentPagePosition(mCurrentPosition);
        binding.sliderView.startAutoCycle();
        DropBoxShowAdapter photoAdapter = new DropBoxShowAdapter(this, PicassoClient.getPicasso(), this);
        binding.rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setImages(mImages);
        binding.rvPhoto.scrollToPosition(mCurrentPosition);

        // Called directly because the page listener is only registered afterwards in initEvent.
        startShowImage();
    }

    private void initEvent() {
        // The thumbnail strip follows the slider, and every new page triggers a fresh cast.
        binding.sliderView.setCurrentPageListener(position -> {
            mCurrentPosition = position;
            binding.rvPhoto.scrollToPosition(position);
            startShowImage();
        });
    }

    private void startShowImage() {
        showDialog(getResources().getString(R.string.preparing));
        // For "beach.jpg" the extension is "jpg" and the MIME type "image/jpeg"; a name without a
        // dot gives lastIndexOf -1, so the whole name is used as the extension and the type may be
        // null.
        FileMetadata metadata = (FileMetadata) mImages.get(mCurrentPosition);
        String name = metadata.getName();
        String extension = name.substring(name.lastIndexOf(".") + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        new ListSharedLinkTask(DropboxClientFactory.getClient(), new ListSharedLinkTask.Callback() {
            @Override
            public void onDataLoaded(ListSharedLinksResult result) {
                // With no existing shared link, getLinkWith creates one; otherwise the first
                // listed link is reused.
                if (result == null || result.getLinks().size() <= 0) {
                    getLinkWith(name, metadata.getPathDisplay(), type);
                    return;
                }
                // Appending raw=1 asks Dropbox for the file contents rather than its preview page.
                String shareUrl = result.getLinks().get(0).getUrl() + "&raw=1";
                getFinalLink(name, shareUrl, type);
            }

            @Override
            public void onError(Exception e) {
                // On failure the dialog closes and nothing is cast for this page.
                e.printStackTrace();
                hideDialog();
            }
        }).execute(metadata.getPathDisplay());
    }

    private void stopStreaming() {
        try {
            // Only a successfully launched session is closed; the catch covers a missing device or
            // media player.
            if (mLaunchSession != null) {
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * GetFinalLinkTask resolves the shared URL to the address handed to the device, and the device
     * is checked after resolution because it may have disconnected meanwhile.
     */
    public void getFinalLink(final String name, String path, final String type) {
        new GetFinalLinkTask(new GetFinalLinkTask.Callback() {
            @Override
            public void onDataLoaded(String result) {
                hideDialog();
                if (StreamingManager.getInstance(DropBoxPhotoShowActivity.this).getDevice() == null
                        || !StreamingManager.getInstance(DropBoxPhotoShowActivity.this).getDevice().isConnected()
                        || !StreamingManager.getInstance(DropBoxPhotoShowActivity.this).getDevice().hasCapability(MediaPlayer.Display_Image)) {
                    Toast.makeText(DropBoxPhotoShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                    return;
                }
                // The MIME type derived from the file extension tells the receiver how to render
                // the URL.
                MediaInfo mediaInfo = new MediaInfo.Builder(result, type)
                        .setTitle(name)
                        .build();
                // The boolean is Connect SDK's shouldLoop flag; each new image starts a new launch
                // whose session replaces the stored one.
                StreamingManager.getInstance(DropBoxPhotoShowActivity.this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                    @Override
                    public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                        mLaunchSession = mediaLaunchObject.launchSession;
                        mMediaControl = mediaLaunchObject.mediaControl;
                    }

                    // Errors are ignored, so mLaunchSession keeps the previous session.
                    @Override
                    public void onError(ServiceCommandError serviceCommandError) {
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                hideDialog();
            }
        }).execute(path);
    }

    public void getLinkWith(final String name, String path, final String type) {
        new GetSharedLinkTask(DropboxClientFactory.getClient(), new GetSharedLinkTask.Callback() {
            @Override
            public void onDataLoaded(SharedLinkMetadata result) {
                // Like the listed-link path, the new link gets raw=1 before being resolved.
                getFinalLink(name, result.getUrl() + "&raw=1", type);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                hideDialog();
            }
        }).execute(path);
    }

    private void startDeviceActivity() {
        startActivity(new Intent(this, DeviceActivity.class));
    }

    private void showDialog(String message) {
        // One dialog is created and reused; it cannot be dismissed by the user, only by
        // hideDialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideDialog() {
        try {
            // hideDialog runs only after showDialog, so the dialog exists;
            // IllegalArgumentException covers a dialog whose window is already detached.
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This Wi-Fi broadcast is sticky, so the current state arrives right after
            // registration, and an activity started without Wi-Fi finishes at once.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Any loss of the Wi-Fi connection ends the slideshow, since the cast device is
                // reached over the network.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };
}
