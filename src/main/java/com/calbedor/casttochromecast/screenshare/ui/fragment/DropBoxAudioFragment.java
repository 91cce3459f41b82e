/*
 * Shows a given list of Dropbox audio entries and starts casting from the tapped one. The list
 * arrives through newInstance and is kept in mFiles. initData hands that list to the adapter and
 * shows either the list or the empty layout. On a tap with a connected device, a copy of mFiles
 * becomes App's Dropbox audio queue and the position goes into App.MEDIA_INDEX before
 * DropBoxAudioShowActivity starts; otherwise DeviceActivity opens.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAudioBinding;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.DropBoxAudioShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DropBoxAudioAdapter;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

public class DropBoxAudioFragment extends Fragment implements OnClickDropBoxListener {

    private FragmentAudioBinding binding;

    /**
     * Starting with an empty list lets a fragment made with the no-argument constructor reach
     * initData and show the empty layout.
     */
    private List<Metadata> mFiles = new ArrayList<>();

    public DropBoxAudioFragment() {
    }

    public DropBoxAudioFragment(List<Metadata> files) {
        // The caller's list is kept by reference, not copied, and must not be null because
        // initData calls isEmpty on it.
        mFiles = files;
    }

    public static DropBoxAudioFragment newInstance(List<Metadata> files) {
        return new DropBoxAudioFragment(files);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAudioBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onClickFileDropBox(Metadata metadata, int position) {
        // getDevice is checked for null first, since no device may have been chosen yet, and then
        // for a live connection.
        if (StreamingManager.getInstance(getContext()).getDevice() != null && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            // A new list is handed to App, so later changes made through App's Dropbox audio queue
            // leave mFiles and this screen's list as they are.
            List<Metadata> files = new ArrayList<>();
            for (Metadata file : mFiles) {
                files.add(file);
            }

            App.setDropBoxAudioQueueList(files);
            // The copy keeps the order of mFiles, so the tapped row indexes the same entry in the
            // queue; tapping the third row sets 2.
            App.MEDIA_INDEX = position;
            startActivity(new Intent(getContext(), DropBoxAudioShowActivity.class));
        } else {
            startDeviceActivity();
        }
    }

    private void initData() {
        DropBoxAudioAdapter mAudioAdapter = new DropBoxAudioAdapter(getContext(), this);
        mAudioAdapter.setFiles(mFiles);
        binding.rvAudio.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvAudio.setAdapter(mAudioAdapter);

        // An empty list hides the RecyclerView and shows emptyLayout; one or more entries do the
        // reverse. This is decided once, when the view is created.
        if (mFiles.isEmpty()) {
            binding.rvAudio.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvAudio.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void startDeviceActivity() {
        startActivity(new Intent(getContext(), DeviceActivity.class));
    }
}
