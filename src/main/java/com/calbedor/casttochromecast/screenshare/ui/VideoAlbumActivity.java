/*
 * Lists the videos of one folder, whose path arrives as an intent extra. Users can filter the
 * list, record a new video into the folder, or open a video for casting. onCreate registers the
 * Wi-Fi receiver, reads the folder path and restores a pending recording, then initData creates
 * the adapter and loadData fills it from FileFilter. Tapping the camera item inserts a MediaStore
 * row and launches the capture app. The result callback then either scans the file and reloads, or
 * deletes the row. Tapping a video opens VideoShowActivity when a device is connected, and
 * DeviceActivity otherwise.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoAlbumBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickVideoListener;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.VideoAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class VideoAlbumActivity extends AppCompatActivity implements OnClickVideoListener {
    private ActivityVideoAlbumBinding binding;
    /**
     * mVideoUri is the MediaStore row created for the recording in progress. It is written to the
     * bundle so the result callback still has it if the activity is recreated while the camera app
     * is in front.
     */
    private Uri mVideoUri;
    private WifiChangeReceiver mWifiChangeReceiver;
    /**
     * Comes from the intent extra. It is passed to the adapter and compared with equals in
     * loadData, so a missing extra would fail there.
     */
    private String mFolderPath;
    /**
     * Absolute path of the file the camera is asked to write. It is set in dispatchTakeVideoIntent
     * and read by the result callback to build the scan intent.
     */
    private String mVideoPath;
    private VideoAdapter mVideoAdapter;

    // On success the new recording is scanned into the media store; otherwise the placeholder entry is removed
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // Relies on mVideoPath from dispatchTakeVideoIntent or from the restored
                    // bundle.
                    final File file = new File(mVideoPath);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);

                    // Reloads so the new recording shows up in the list and in the App queue.
                    loadData();
                } else {
                    // Both a cancelled and a failed capture land here.
                    getContentResolver().delete(mVideoUri, null, null);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        // The extra key is this class's canonical name, so the caller must use the same key.
        this.mFolderPath = getIntent().getStringExtra(VideoAlbumActivity.class.getCanonicalName());
        // Restoring here means that, after recreation, the result callback, which is delivered
        // later in the lifecycle, sees the recording's path and URI.
        if (savedInstanceState != null) {
            mVideoPath = savedInstanceState.getString("video_path");
            mVideoUri = savedInstanceState.getParcelable("video_uri");
        }

        initData();
        handleButton();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("video_path", mVideoPath);
        outState.putParcelable("video_uri", mVideoUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mWifiChangeReceiver != null) {
            try {
                this.unregisterReceiver(this.mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mWifiChangeReceiver = null;
        }
    }

    @Override
    public void onClickCameraItem(String folderPath) {
        // The adapter reports camera-item taps here together with the folder to record into.
        dispatchTakeVideoIntent(folderPath);
    }

    @Override
    public void onClickVideoItem(VideoFile videoFile, int pos) {
        if (StreamingManager.getInstance(this).getDevice() != null
                && StreamingManager.getInstance(this).getDevice().isConnected()) {
            // The tapped position is stored in the shared App.MEDIA_INDEX next to the list that
            // loadData handed to App.setVideoQueueList, and then VideoShowActivity is started.
            App.MEDIA_INDEX = pos;
            startActivity(new Intent(VideoAlbumActivity.this, VideoShowActivity.class));
        } else {
            startDeviceActivity();
        }
    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (StreamingManager.getInstance(VideoAlbumActivity.this).getDevice() != null
                        && StreamingManager.getInstance(VideoAlbumActivity.this).getDevice().isConnected()) {
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });

        binding.btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.headerLayoutNormal.setVisibility(View.GONE);
                binding.headerLayoutSearch.setVisibility(View.VISIBLE);
                binding.edSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        binding.btnCloseSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                closeSearch();
            }
        });

        binding.btnResetSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clearing the text also triggers the text watcher, so the filter receives the
                // empty query from both paths.
                binding.edSearch.setText("");
                onTextSearch();
            }
        });

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed emptiness picks the icon: whitespace shows search and any visible
                // character shows cancel.
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString().trim())) {
                    binding.icResetSearch.setImageResource(R.drawable.ic_search);
                } else {
                    binding.icResetSearch.setImageResource(R.drawable.ic_cancel);
                }
                onTextSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    private void initData() {
        // The activity is passed both as the context and as the OnClickVideoListener that receives
        // camera and video taps.
        mVideoAdapter = new VideoAdapter(this, this, this.mFolderPath);
        binding.rvVideo.setAdapter(mVideoAdapter);

        loadData();
    }

    private void loadData() {
        // FileFilter returns the video directories through the callback. The first one whose path
        // equals mFolderPath sets the title, the adapter list and the App queue. If none matches,
        // the screen is left unchanged.
        FileFilter.getVideos(103, this, new FilterResultCallback<VideoFile>() {
            @Override
            public void onResult(List<Directory<VideoFile>> directories) {
                for (Directory<VideoFile> directory : directories) {
                    if (mFolderPath.equals(directory.getPath())) {
                        binding.headerTitle.setText(directory.getName());
                        mVideoAdapter.setVideoFiles(directory.getFiles());
                        App.setVideoQueueList(directory.getFiles());
                        mVideoAdapter.setVideoFiles(directory.getFiles());
                        break;
                    }
                }
            }
        });
    }

    private void onTextSearch() {
        // Sends "" for empty text and trimmed text otherwise, so " clip " filters on "clip".
        String stringSearch = TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString()) ? "" : binding.edSearch.getText().toString().trim();
        // A NullPointerException from the adapter filter is printed and swallowed, so the list
        // stays as it was.
        try {
            mVideoAdapter.getFilter().filter(stringSearch);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the normal header, clears the field, hides the keyboard and re-runs the filter with
     * an empty query so the full folder list returns.
     */
    private void closeSearch() {
        binding.headerLayoutNormal.setVisibility(View.VISIBLE);
        binding.headerLayoutSearch.setVisibility(View.GONE);
        binding.icResetSearch.setImageResource(R.drawable.ic_search);
        binding.edSearch.setText("");
        binding.edSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edSearch.getWindowToken(), 0);
        onTextSearch();
    }

    private void startDeviceActivity() {
        startActivity(new Intent(VideoAlbumActivity.this, DeviceActivity.class));
    }

    private void confirmDisconnect() {
        // Only reached when the device is non-null and connected, so the friendly name lookup is
        // guarded by the caller.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " +
                        StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming disconnects and then opens the device picker. No simply
                        // dismisses the dialog.
                        StreamingManager.getInstance(VideoAlbumActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null).show();
    }

    private void dispatchTakeVideoIntent(String folderPath) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            // Nothing happens unless some app can handle video capture.
            if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                // Locale.ENGLISH keeps the timestamp digits ASCII on any device locale. The file
                // name takes the form VID_<yyyyMMdd>_<HHmmss>.mp4 inside the chosen folder.
                final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                File videoFile = new File(folderPath + File.separator + "VID_" + timeStamp + ".mp4");
                mVideoPath = videoFile.getAbsolutePath();

                // The row records the title, a description and the file path in DATA. The URI
                // returned by insert becomes EXTRA_OUTPUT, so the capture app writes into this
                // row.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
                values.put(MediaStore.Video.Media.DESCRIPTION, "Form camera");
                values.put(MediaStore.Video.Media.DATA, mVideoPath);

                mVideoUri = getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                // A value of 1 asks the capture app for high quality, per MediaStore.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

                // Launches through the result launcher when Util.detectIntent accepts the intent.
                // Otherwise it shows the no_video_app toast.
                if (Util.detectIntent(this, takeVideoIntent)) {
                    activityResultLauncher.launch(takeVideoIntent);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_video_app), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ActivityNotFoundException e) {
            // A capture activity that disappears between resolving and launching is printed and
            // otherwise ignored.
            e.printStackTrace();
        }
    }
}
