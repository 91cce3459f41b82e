/*
 * Shows a list of searched images in an auto-cycling slider with a thumbnail strip, and casts
 * whichever image is current to the connected device. The intent supplies the list and a start
 * index. onCreate registers a Wi-Fi receiver that closes the screen on disconnect, opens the
 * device picker if no device is connected, and then builds the slider and list and casts the start
 * image. After that, each slider page change updates the shared mCurrentPosition, scrolls the
 * thumbnails and casts again. onDestroy stops cycling, closes the last launched media session and
 * unregisters the receiver.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.ImageSearch;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickImageSearchListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ImageSearchShowAdapter;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ImageSearchSliderAdapter;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class ImageSearchShowActivity extends AppCompatActivity implements OnClickImageSearchListener {

    /**
     * Key for the ArrayList<ImageSearch> extra read in onCreate; the start index travels under the
     * class's canonical name instead.
     */
    public static final String IMAGE_QUEUE = "IMAGE_QUEUE";
    private ActivityPhotoShowBinding binding;
    /**
     * Replaced by the intent extra in onCreate; startShowImage indexes it with mCurrentPosition,
     * so it must hold an element at that index.
     */
    private ArrayList<ImageSearch> mImages = new ArrayList<>();
    /**
     * Index of the image shown and cast; it comes from the intent first, then from each slider
     * page change.
     */
    private int mCurrentPosition = 0;
    /**
     * Set only in the launch success callback, so stopStreaming closes media only after a launch
     * has succeeded.
     */
    private LaunchSession mLaunchSession;
    private MediaControl mMediaControl;
    /**
     * Starts true because initData starts auto-cycling; the play button flips it together with the
     * slider state.
     */
    private boolean isPlay = true;
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A missing NetworkInfo is handled the same as a disconnected network.
                if (info == null || !info.isConnected()) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    // Finishing leads to onDestroy, which stops streaming and unregisters this
                    // receiver.
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // From API 33 the exported flag is passed explicitly; earlier versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
        // Unchecked cast: the caller must put an ArrayList<ImageSearch> under IMAGE_QUEUE. The
        // start index defaults to 0.
        mImages = (ArrayList<ImageSearch>) getIntent().getSerializableExtra(IMAGE_QUEUE);
        mCurrentPosition = getIntent().getIntExtra(ImageSearchShowActivity.class.getCanonicalName(), 0);

        // The picker opens on top, but this screen still initialises; while no device is
        // connected, startShowImage only shows the unsupported toast.
        if (StreamingManager.getInstance(this).getDevice() == null ||
                !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }

        initData();
        initEvent();
        handleButton();
    }

    @Override
    protected void onDestroy() {
        binding.sliderView.stopAutoCycle();
        stopStreaming();

        if (mWifiChangeReceiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered; that exception is
                // only logged.
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClickItemImage(ImageSearch imageModel, int position) {
        // The slider move fires the page listener, which scrolls the list and casts, so no cast
        // call is needed here.
        if (!StreamingManager.getInstance(this).isDeviceConnected()) {
            startDeviceActivity();
        } else {
            binding.sliderView.setCurrentPagePosition(position);
        }
    }

    /**
     * Back and stop both go through onBackPressed, so casting is ended by stopStreaming in
     * onDestroy.
     */
    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The icon shows the action now available: play while paused, pause while cycling.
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

        // Previous and next only move the slider; the page listener then recasts.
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
        // Slider
        ImageSearchSliderAdapter sliderAdapter = new ImageSearchSliderAdapter(this);
        // Items are loaded before setCurrentPagePosition so the start index exists in the adapter.
        sliderAdapter.renewItems(mImages);
        binding.sliderView.setSliderAdapter(sliderAdapter);

        binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
        binding.sliderView.setScrollTimeInSec(Constants.SCROLL_TIME_IN_SEC);
        binding.sliderView.setIndicatorVisibility(true);
        binding.sliderView.setIndicatorEnabled(false);
        // The page listener is only registered later in initEvent, so this jump does not cast; the
        // startShowImage call at the end casts the start image once.
        binding.sliderView.setCurrentPagePosition(mCurrentPosition);
        binding.sliderView.startAutoCycle();

        ImageSearchShowAdapter imageSearchShowAdapter = new ImageSearchShowAdapter(this, this);
        binding.rvPhoto.setAdapter(imageSearchShowAdapter);
        imageSearchShowAdapter.setImages(mImages);
        // Keeps the thumbnail strip on the same index as the slider.
        binding.rvPhoto.scrollToPosition(mCurrentPosition);
        startShowImage();
    }

    private void initEvent() {
        binding.sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int i) {
                // Fires for manual moves and auto-cycling alike, so every page shown is also cast.
                mCurrentPosition = i;
                binding.rvPhoto.scrollToPosition(mCurrentPosition);
                startShowImage();
            }
        });
    }

    /**
     * Casting needs a connected device with the Display_Image capability; otherwise only a toast
     * is shown. Only the latest successful session is kept in mLaunchSession, and that is the one
     * onDestroy closes.
     */
    private void startShowImage() {
        ImageSearch imageModel = mImages.get(mCurrentPosition);
        if (StreamingManager.getInstance(this).getDevice() != null &&
                StreamingManager.getInstance(this).getDevice().isConnected() &&
                StreamingManager.getInstance(this).getDevice().hasCapability(MediaPlayer.Display_Image)) {
            // No MIME type can be derived from some URLs, for example a URL without a known
            // extension; such an image is reported and not cast.
            String mimeType = StreamingWebServer.getMimeType(imageModel.getImageURL());
            if (mimeType == null) {
                Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                return;
            }
            // The image URL is used as both the content and the icon; the title is the image name.
            MediaInfo mediaInfo = new MediaInfo.Builder(imageModel.getImageURL(), mimeType)
                    .setTitle(imageModel.getImageName())
                    .setIcon(imageModel.getImageURL())
                    .build();
            // The false argument asks the player not to loop the media.
            StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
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
     * The NullPointerException catch covers getDevice() returning null, for example after the
     * device is gone; a null listener ignores the close result.
     */
    private void stopStreaming() {
        try {
            if (mLaunchSession != null)
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    private void startDeviceActivity() {
        startActivity(new Intent(this, DeviceActivity.class));
    }
}
