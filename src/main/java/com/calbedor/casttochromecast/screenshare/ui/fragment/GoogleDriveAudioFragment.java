/*
 * Shows a list of audio files from cloud storage and starts casting playback from the one the user
 * taps. onCreateView inflates the binding, takes the list from saved state when there is one, and
 * initData fills the adapter and chooses between the list and an empty view. Taps come back
 * through onClickFileGoogleDrive. With a connected cast device, a copy of the list and the tapped
 * position are stored on App before the audio show screen opens; otherwise the device screen opens
 * instead.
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
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAudioBinding;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.GoogleDriveAudioShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleDriveAudioAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoogleDriveAudioFragment extends Fragment implements OnClickGoogleDriveListener {

    private static final String KEY_FILES = "files";
    /**
     * Starts as an empty list, so a fragment built through the empty constructor without saved
     * state shows the empty view rather than failing on isEmpty.
     */
    private List<GoogleDriveFile> mFiles = new ArrayList<>();

    private FragmentAudioBinding binding;

    public GoogleDriveAudioFragment() {
    }

    /**
     * The list is held in a field and saved with the fragment's state, so a fragment rebuilt by
     * the system through the empty constructor shows the same list.
     */
    public GoogleDriveAudioFragment(List<GoogleDriveFile> files) {
        mFiles = files;
    }

    public static GoogleDriveAudioFragment newInstance(List<GoogleDriveFile> files) {
        return new GoogleDriveAudioFragment(files);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAudioBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) {
            // Replaces whatever the constructor set; the bundle holds the copy written by
            // onSaveInstanceState under the same key.
            mFiles = (List<GoogleDriveFile>) savedInstanceState.getSerializable(KEY_FILES);
        }

        initData();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putSerializable needs a Serializable and the field is
        // typed only as List; the elements must be serializable too when the bundle is written
        // out.
        outState.putSerializable(KEY_FILES, new ArrayList<>(mFiles));
    }

    private void initData() {
        GoogleDriveAudioAdapter googleDriveAudioAdapter = new GoogleDriveAudioAdapter(getContext(), this);
        // The adapter receives the field's own list, not a copy.
        googleDriveAudioAdapter.setFiles(mFiles);

        binding.rvAudio.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvAudio.setAdapter(googleDriveAudioAdapter);

        // With zero files the list is hidden and only the empty layout shows; one or more files
        // show the list and hide the empty layout.
        if (mFiles.isEmpty()) {
            binding.rvAudio.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvAudio.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickFileGoogleDrive(GoogleDriveFile googleDriveFile, int position) {
        // Both checks must pass. A null device, or a device that is known but not connected, sends
        // the user to the device screen, and this tap starts nothing, so it has to be repeated
        // after connecting.
        if (StreamingManager.getInstance(getContext()).getDevice() != null && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            // A fresh list is handed to App, so App never holds the fragment's own mFiles object.
            List<GoogleDriveFile> googleDriveFiles = new ArrayList<>();
            for (GoogleDriveFile file : mFiles) {
                googleDriveFiles.add(file);
            }

            App.setGoogleDriveAudioQueueList(googleDriveFiles);
            // position indexes the copy, whose order matches mFiles, so tapping the third row
            // stores 2. Queue and index are both set before startActivity, so they are in place
            // when the screen launches.
            App.MEDIA_INDEX = position;
            startActivity(new Intent(getContext(), GoogleDriveAudioShowActivity.class));

        } else {
            startDeviceActivity();
        }
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(getContext(), DeviceActivity.class);
        startActivity(intent);
    }
}
