/*
 * Shows a list of photo files from cloud storage and opens the photo show screen at the one the
 * user taps. onCreateView inflates the binding, takes the list from saved state when there is one,
 * and initData fills the adapter and chooses between the list and an empty view. On a tap with a
 * connected cast device, a copy of the list goes to App and the tapped position travels as an
 * intent extra. Without a connected device, the device screen opens instead.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentPhotoBinding;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.GoogleDrivePhotoShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleDrivePhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoogleDrivePhotoFragment extends Fragment implements OnClickGoogleDriveListener {

    private static final String KEY_FILES = "files";
    /**
     * Starts as an empty list, so a fragment built through the empty constructor without saved
     * state shows the empty view instead of failing on isEmpty.
     */
    private List<GoogleDriveFile> mFiles = new ArrayList<>();
    private FragmentPhotoBinding binding;

    public GoogleDrivePhotoFragment() {
    }

    /**
     * The list is held in a field and saved with the fragment's state, so a fragment rebuilt by
     * the system through the empty constructor shows the same list.
     */
    public GoogleDrivePhotoFragment(List<GoogleDriveFile> files) {
        mFiles = files;
    }

    public static GoogleDrivePhotoFragment newInstance(List<GoogleDriveFile> files) {
        return new GoogleDrivePhotoFragment(files);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhotoBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) {
            // Replaces whatever the constructor set with the copy that onSaveInstanceState wrote
            // under the same key.
            mFiles = (List<GoogleDriveFile>) savedInstanceState.getSerializable(KEY_FILES);
        }

        initData();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putSerializable needs a Serializable and the field is
        // typed only as List; the elements must be serializable as well.
        outState.putSerializable(KEY_FILES, new ArrayList<>(mFiles));
    }

    private void initData() {
        GoogleDrivePhotoAdapter googleDrivePhotoAdapter = new GoogleDrivePhotoAdapter(getContext(), this);
        // The adapter receives the field's own list, not a copy.
        googleDrivePhotoAdapter.setFiles(mFiles);

        binding.rvPhoto.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvPhoto.setAdapter(googleDrivePhotoAdapter);

        // With zero files only the empty layout shows; with one or more files the list shows and
        // the empty layout is hidden.
        if (mFiles.isEmpty()) {
            binding.rvPhoto.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvPhoto.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickFileGoogleDrive(GoogleDriveFile googleDriveFile, int position) {
        // A null device, or one that is not connected, leads to the device screen, and the tap
        // must be repeated once a device is connected.
        if (StreamingManager.getInstance(getContext()).getDevice() != null && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            // A fresh list is handed to App, so App never holds the fragment's mFiles object
            // itself.
            List<GoogleDriveFile> googleDriveFiles = new ArrayList<>();
            for (GoogleDriveFile file : mFiles) {
                googleDriveFiles.add(file);
            }

            App.setGoogleDrivePhotoQueueList(googleDriveFiles);

            Intent intent = new Intent(getContext(), GoogleDrivePhotoShowActivity.class);
            // Unlike the audio and video lists, the start index goes in the intent, keyed by the
            // show activity's canonical name, rather than on App. Tapping the first row sends 0.
            intent.putExtra(GoogleDrivePhotoShowActivity.class.getCanonicalName(), position);
            startActivity(intent);

        } else {
            startDeviceActivity();
        }
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(getContext(), DeviceActivity.class);
        startActivity(intent);
    }
}
