/*
 * Lists every image returned by FileFilter.getImages as one flat list, publishes that list to App
 * as the image queue, and lets the user either show a photo on the connected device or take a new
 * one. Tapping a photo stores its position in App.MEDIA_INDEX and opens PhotoShowActivity only
 * when StreamingManager reports a connected device; otherwise DeviceActivity opens. Taking a photo
 * first inserts a MediaStore row for the target file, then launches the camera through an
 * activity-result launcher whose handler either triggers a media scan and rebuilds the list or
 * deletes that row. The pending path and URI are kept across recreation through the saved instance
 * state.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentPhotoBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickPhotoListener;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.PhotoShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.PhotoAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoItemFragment extends Fragment implements OnClickPhotoListener {
    private FragmentPhotoBinding binding;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Absolute path of the photo the camera is asked to write; set before launch and read by the
     * result handler.
     */
    private String mImagePath;
    /**
     * MediaStore row inserted for the pending photo; the result handler deletes it when the
     * capture does not end with RESULT_OK.
     */
    private Uri mImageUri;

    public PhotoItemFragment() {
    }

    public static PhotoItemFragment newInstance() {
        return new PhotoItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring in onCreate means a result delivered to a fragment the system rebuilt while
        // the camera was open still finds the path and URI.
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString("pending_image_path");
            mImageUri = savedInstanceState.getParcelable("pending_image_uri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pending_image_path", mImagePath);
        outState.putParcelable("pending_image_uri", mImageUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhotoBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onClickCameraItem(String path) {
        dispatchTakePictureIntent(path);
    }

    @Override
    public void onClickPhotoItem(ImageFile imageFile, int position) {
        // Both a device and a live connection are required; without them the tap leads to device
        // selection instead of the photo viewer.
        if (null != StreamingManager.getInstance(getContext()).getDevice() && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            Intent intent = new Intent(getContext(), PhotoShowActivity.class);
            // The position reaches PhotoShowActivity through the static App.MEDIA_INDEX rather
            // than an intent extra, so it is set before the activity starts.
            App.MEDIA_INDEX = position;
            startActivity(intent);
        } else {
            startDeviceActivity();
        }
    }

    private void initData() {
        // The adapter receives the public DCIM directory's absolute path along with this fragment
        // as its click listener.
        mPhotoAdapter = new PhotoAdapter(getContext(), this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        binding.rvPhoto.setAdapter(mPhotoAdapter);
        loadData();
    }

    private void loadData() {
        // The Pictures directory is listed only to log its file count; listFiles returns null when
        // the directory cannot be read, which the log reports as 0.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = directory.listFiles();
        Log.d("AAA", "directory path: " + directory.getPath());
        Log.d("AAA", "directory: " + (files == null ? 0 : files.length));
        FileFilter.getImages(101, requireActivity(), new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> directories) {
                // Flattens folders in the order given, each folder's files in their own order; for
                // example folders of 3 and 2 images give five items, with indices 3 and 4 holding
                // the second folder's files.
                List<ImageFile> list = new ArrayList<>();
                for (Directory<ImageFile> item :
                        directories) {
                    list.addAll(item.getFiles());
                }
                Log.d("AAA", "directories: " + list.size());

                // App's image queue and the adapter receive the same list, so the index of a
                // tapped photo is also its index in the queue.
                App.setImageQueueList(list);
                mPhotoAdapter.setImageFiles(list);
            }
        });
    }

    private void startDeviceActivity() {
        startActivity(new Intent(getContext(), DeviceActivity.class));
    }

    private void dispatchTakePictureIntent(String path) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                // Names look like IMG_yyyyMMdd_HHmmss.jpg; the English locale keeps the digits
                // ASCII on any device language, and two captures in the same second produce the
                // same name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                File photoFile = new File(path + File.separator + "IMG_" + timeStamp + ".jpg");
                mImagePath = photoFile.getAbsolutePath();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, photoFile.getName());
                values.put(MediaStore.Images.Media.DESCRIPTION, "From camera");
                values.put(MediaStore.Images.Media.DATA, mImagePath);
                // The row is inserted before launch so the camera app gets a content URI through
                // EXTRA_OUTPUT; DATA records the intended file path.
                mImageUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                // Util.detectIntent decides between launching the camera and showing the
                // no-photo-app toast.
                if (Util.detectIntent(requireContext(), takePictureIntent)) {
                    activityResultLauncher.launch(takePictureIntent);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_photo_app), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The scan broadcast asks the media scanner to index the new file by its path;
                    // initData then builds a new adapter and reloads so the photo appears in the
                    // list.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(mImagePath);
                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                    requireContext().sendBroadcast(mediaScanIntent);
                    initData();
                } else {
                    // On cancel or failure the inserted row is removed so no empty MediaStore
                    // entry is left behind.
                    requireContext().getContentResolver().delete(mImageUri, null, null);
                }
            });
}
