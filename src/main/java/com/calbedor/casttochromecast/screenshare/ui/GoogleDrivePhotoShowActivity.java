/*
 * Shows a queue of Google Drive images in an auto-cycling slider with a thumbnail list, and casts
 * whichever image is current to the connected device. The queue comes from App and the start index
 * from the launching intent. Each cast downloads the image into local storage unless it is already
 * cached, registers it with a local HTTP server, and tells the device's media player to display
 * that server URL. A Wi-Fi state receiver finishes the activity when Wi-Fi drops. onDestroy closes
 * the last media session, stops the server and unregisters the receiver.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleDriveShowAdapter;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleDriveSliderAdapter;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoogleDrivePhotoShowActivity extends AppCompatActivity implements OnClickGoogleDriveListener {
    private ActivityPhotoShowBinding binding;
    /**
     * Replaced in onCreate by the shared App queue; every position used below indexes into this
     * list.
     */
    private List<GoogleDriveFile> mImages = new ArrayList<>();
    /**
     * Index of the image being shown and cast; the slider's page listener keeps it in step with
     * the visible page.
     */
    private int mCurrentPosition = 0;
    /**
     * Starts true because initData starts auto-cycling; the play button flips it on each press.
     */
    private boolean isPlay = true;
    /**
     * Host part of every cast URL; set in startWebServer before any URL is built.
     */
    private String myIp;
    private ProgressDialog mProgressDialog;
    private StreamingWebServer server;

    /**
     * Both are taken from the latest successful playMedia, so each cast overwrites the previous
     * values and stopStreaming can only close the most recent session.
     */
    private LaunchSession mLaunchSession;
    private MediaControl mMediaControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // From API 33 the receiver is registered with an explicit export flag; older releases use
        // the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        }
        mImages = App.getGoogleDrivePhotoQueueList();
        // The extra is keyed by this class's canonical name and falls back to the first image when
        // absent.
        mCurrentPosition = getIntent().getIntExtra(GoogleDrivePhotoShowActivity.class.getCanonicalName(), 0);
        // Must run before initData, because initData already calls startShowImage, which builds
        // URLs from myIp and registers files with server.
        startWebServer();
        // With no connected device the picker opens on top, but setup below still runs;
        // startShowImage then only shows the "not supported" toast.
        if (StreamingManager.getInstance(this).getDevice() == null || !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }
        initData();
        // initEvent runs after initData, so the page set during initData does not reach the
        // listener; that is why initData casts the first image itself.
        initEvent();
        handleButton();
    }

    @Override
    protected void onDestroy() {
        // Stops the slider from advancing, since every page change would start another download
        // and cast while teardown is under way.
        binding.sliderView.stopAutoCycle();
        // The session is closed before the server stops serving the file it points at.
        stopStreaming();
        stopWebServer();
        if (mWifiChangeReceiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered; the catch keeps
                // destroy going in that case.
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClickFileGoogleDrive(GoogleDriveFile driveFile, int position) {
        // A thumbnail click only moves the slider; the resulting page change does the casting
        // through the listener set in initEvent.
        if (!StreamingManager.getInstance(this).isDeviceConnected()) {
            startDeviceActivity();
            return;
        }
        binding.sliderView.setCurrentPagePosition(position);
    }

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
                // Stop and back both leave the screen, and the actual casting teardown happens in
                // onDestroy.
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
        // The slider and the thumbnail list both read the same mImages list, so a position means
        // the same image in both.
        GoogleDriveSliderAdapter adapter = new GoogleDriveSliderAdapter(this);
        adapter.renewItems(mImages);
        binding.sliderView.setSliderAdapter(adapter);
        binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.sliderView.setAutoCycleDirection(0);
        binding.sliderView.setScrollTimeInSec(Constants.SCROLL_TIME_IN_SEC_GOOGLE_DRIVE);
        binding.sliderView.setIndicatorVisibility(true);
        binding.sliderView.setIndicatorEnabled(false);
        // Set before auto-cycling starts, so cycling begins from the requested image rather than
        // the first.
        binding.sliderView.setCurrentPagePosition(mCurrentPosition);
        binding.sliderView.startAutoCycle();

        GoogleDriveShowAdapter showAdapter = new GoogleDriveShowAdapter(this, this);
        binding.rvPhoto.setAdapter(showAdapter);
        showAdapter.setImages(mImages);
        binding.rvPhoto.scrollToPosition(mCurrentPosition);
        startShowImage();
    }

    private void initEvent() {
        binding.sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int position) {
                // Each page change, whether automatic, from a button or from a thumbnail, updates
                // the index, scrolls the thumbnails and casts the new image.
                mCurrentPosition = position;
                binding.rvPhoto.scrollToPosition(position);
                startShowImage();
            }
        });
    }

    private void startShowImage() {

        // Expects a non-empty queue and an index inside it; List.get throws otherwise.
        GoogleDriveFile driveFile = mImages.get(mCurrentPosition);
        StreamingManager sm = StreamingManager.getInstance(this);
        // Casting needs a connected device that can display images; anything else gets a toast and
        // nothing is downloaded.
        if (sm.getDevice() != null && sm.getDevice().isConnected() && sm.getDevice().hasCapability(MediaPlayer.Display_Image)) {
            String pathName = String.format("%s/%s.jpg", App.FOLDER_STORAGE, driveFile.getId());
            // Download the image from Drive only if it is not cached locally yet
            if (!new File(pathName).exists()) {
                // The dialog stays up for the whole download and is hidden on both success and
                // failure.
                showDialog(getResources().getString(R.string.preparing));
                App.getDriveServiceHelper().downloadFile(driveFile.getId()).addOnSuccessListener(new OnSuccessListener<ByteArrayOutputStream>() {
                    @Override
                    public void onSuccess(ByteArrayOutputStream stream) {
                        hideDialog();
                        try {
                            // Writing the cache file first means a later visit to this image takes
                            // the else branch and skips the download.
                            stream.writeTo(new FileOutputStream(pathName));
                            // Maps the relative name used in the URL to the local file so the
                            // device can fetch it over HTTP.
                            server.addFileForPath(String.format("%s.jpg", driveFile.getId()), pathName);
                            // The same server URL serves as both the media and its icon, and the
                            // MIME type is derived from the .jpg path.
                            MediaInfo mediaInfo = new MediaInfo
                                    .Builder("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + String.format("%s.jpg", driveFile.getId()), StreamingWebServer.getMimeType(pathName))
                                    .setTitle(driveFile.getId())
                                    .setIcon("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + String.format("%s.jpg", driveFile.getId()))
                                    .build();

                            sm.getDevice().getMediaPlayer().playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                                @Override
                                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                    mLaunchSession = object.launchSession;
                                    mMediaControl = object.mediaControl;
                                }

                                @Override
                                public void onError(ServiceCommandError error) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        hideDialog();
                    }
                });
            } else {
                // Cached path: the file is registered again and cast immediately, with no dialog.
                server.addFileForPath(String.format("%s.jpg", driveFile.getId()), pathName);
                MediaInfo mediaInfo = new MediaInfo
                        .Builder("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + String.format("%s.jpg", driveFile.getId()), StreamingWebServer.getMimeType(pathName))
                        .setTitle(driveFile.getId())
                        .setIcon("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + String.format("%s.jpg", driveFile.getId()))
                        .build();
                sm.getDevice().getMediaPlayer().playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                    @Override
                    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                        mLaunchSession = object.launchSession;
                        mMediaControl = object.mediaControl;
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        } else
            Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();

    }

    /**
     * Closes only the last launched session; the catch absorbs the NullPointerException thrown
     * when the device is gone by destroy time.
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

    private void startDeviceActivity() {
        startActivity(new Intent(this, DeviceActivity.class));
    }


    private void startWebServer() {
        try {
            myIp = Utils.getIPAddress(true);
            server = new StreamingWebServer();
            // If start throws, myIp is still set and server is non-null but not running;
            // stopWebServer's isAlive check then skips stop.
            server.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A server that can't start, e.g. on a port in use, is reported to the user.
            Toast.makeText(this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    private void stopWebServer() {
        try {
            if (server != null && server.isAlive()) {
                server
                        .stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(String message) {
        // Created once and reused on every call; it cannot be cancelled, so it stays up until
        // hideDialog runs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideDialog() {
        try {
            // Only called after showDialog, so the dialog exists; a dismiss after the activity's
            // window is gone can throw IllegalArgumentException, which is caught.
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the activity when the broadcast carries no network info or reports Wi-Fi as
            // not connected, since the device can no longer reach the local server.
            if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                } else if (!info.isConnected()) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };
}
