/*
 * Lists every video returned by FileFilter.getVideos as one flat list, publishes it to App as the
 * video queue, and lets the user either play a video on the connected device or record a new one.
 * Tapping a video stores its position in App.MEDIA_INDEX and opens VideoShowActivity only when
 * StreamingManager reports a connected device; otherwise DeviceActivity opens. Recording inserts a
 * MediaStore video row first, then launches the recorder through an activity-result launcher whose
 * handler either triggers a media scan and reloads or deletes that row. The list reloads on every
 * resume, and the pending path and URI survive recreation through saved state.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentVideoBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickVideoListener;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.VideoShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.VideoAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoItemFragment extends Fragment implements OnClickVideoListener {
    private FragmentVideoBinding binding;
    private VideoAdapter mVideoAdapter;
    /**
     * Absolute path the recorder is asked to write; read by the result handler to build the scan
     * request.
     */
    private String mVideoPath;
    /**
     * MediaStore row for the pending video; removed again when recording does not end with
     * RESULT_OK.
     */
    private Uri mVideoUri;

    public VideoItemFragment() {
    }

    public static VideoItemFragment newInstance() {
        return new VideoItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any result can arrive, so a fragment rebuilt while the recorder was open
        // still knows its path and URI.
        if (savedInstanceState != null) {
            mVideoPath = savedInstanceState.getString("video_path");
            mVideoUri = savedInstanceState.getParcelable("video_uri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_path", mVideoPath);
        outState.putParcelable("video_uri", mVideoUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up videos added or removed while another screen was in front.
        loadData();
    }

    @Override
    public void onClickCameraItem(String path) {
        dispatchTakeVideoIntent(path);
    }

    @Override
    public void onClickVideoItem(VideoFile videoFile, int position) {
        // Both a device and a live connection are required; without them the tap leads to device
        // selection.
        if (null != StreamingManager.getInstance(getContext()).getDevice() && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            // The position goes to VideoShowActivity through the static App.MEDIA_INDEX and is set
            // before the activity starts.
            App.MEDIA_INDEX = position;
            startActivity(new Intent(getContext(), VideoShowActivity.class));
        } else {
            startDeviceActivity();
        }
    }

    private void initData() {
        mVideoAdapter = new VideoAdapter(getContext(), this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        binding.rvVideo.setAdapter(mVideoAdapter);
        loadData();

    }

    private void loadData() {
        FileFilter.getVideos(101, requireActivity(), new FilterResultCallback<VideoFile>() {
            @Override
            public void onResult(List<Directory<VideoFile>> directories) {
                // Flattens folders in the order given; folders of 2 and 4 videos give six items,
                // with indices 2 to 5 holding the second folder's files.
                List<VideoFile> list = new ArrayList<>();
                for (Directory<VideoFile> item :
                        directories) {
                    list.addAll(item.getFiles());
                }
                // App's queue and the adapter get the same list, so a tapped index also points
                // into the queue.
                App.setVideoQueueList(list);
                mVideoAdapter.setVideoFiles(list);
            }
        });
    }

    /**
     * Host search hook; the adapter's Filter narrows the shown videos.
     */
    public void onTextSearch(String query) {
        try {
            mVideoAdapter.getFilter().filter(query);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void startDeviceActivity() {
        startActivity(new Intent(getContext(), DeviceActivity.class));
    }

    private void dispatchTakeVideoIntent(String path) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {

            if (takeVideoIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                // Names look like VID_yyyyMMdd_HHmmss.mp4; two recordings in the same second get
                // the same name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                File videoFile = new File(path + File.separator + "VID_" + timeStamp + ".mp4");
                mVideoPath = videoFile.getAbsolutePath();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, videoFile.getName());
                values.put(MediaStore.Images.Media.DESCRIPTION, "Form camera");
                values.put(MediaStore.Video.Media.DATA, mVideoPath);
                // The row is inserted before launch so the recorder receives a content URI through
                // EXTRA_OUTPUT.
                mVideoUri = requireContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                // Android treats quality 1 as high and 0 as low.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                // Util.detectIntent decides between launching and showing the no-video-app toast.
                if (Util.detectIntent(requireContext(), takeVideoIntent)) {
                    activityResultLauncher.launch(takeVideoIntent);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_video_app), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Registered during construction, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(mVideoPath);
                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                    requireContext().sendBroadcast(mediaScanIntent);
                    // Unlike the photo screen, this reloads into the existing adapter instead of
                    // rebuilding it.
                    loadData();
                } else {
                    // On cancel or failure the inserted row is deleted so no empty entry remains.
                    requireContext().getContentResolver().delete(mVideoUri, null, null);
                }
            });
}
