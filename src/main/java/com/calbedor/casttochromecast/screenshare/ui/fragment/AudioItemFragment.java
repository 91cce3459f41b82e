/*
 * Lists every audio file found on the device as one flat list and starts playback on the connected
 * cast device when a file is tapped. Each load asks FileFilter for audio directories, joins their
 * files in the order the directories come back, and stores that joined list both as App's audio
 * queue and in the adapter. A tap passes only the position through App.MEDIA_INDEX, so
 * AudioShowActivity relies on the queue and the shown list having the same order. With no
 * connected device, a tap opens DeviceActivity instead.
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

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAudioBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickAudioListener;
import com.calbedor.casttochromecast.screenshare.ui.AudioShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.AudioAdapter;

import java.util.ArrayList;
import java.util.List;

public class AudioItemFragment extends Fragment implements OnClickAudioListener {

    private FragmentAudioBinding binding;
    private AudioAdapter mAudioAdapter;

    public static AudioItemFragment newInstance() {
        return new AudioItemFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAudioBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the scan again each time the fragment resumes, replacing both App's queue and the
        // adapter's list with the fresh result.
        loadData();
    }

    @Override
    public void onClickAudioItem(AudioFile audioFile, int position) {
        // Both checks are needed: getDevice is tested for null before any device has been chosen,
        // and a chosen device may no longer be connected.
        if (StreamingManager.getInstance(getContext()).getDevice() != null && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            // The index is passed through App rather than the intent, so it must match the order
            // of the list set in loadData.
            App.MEDIA_INDEX = position;
            startActivity(new Intent(getContext(), AudioShowActivity.class));
        } else {
            // Nothing is played on this path; the tap only opens DeviceActivity, and the user must
            // tap the file again after connecting.
            startDeviceActivity();
        }
    }

    /**
     * Khởi tạo dữ liệu và hiển thị lên RecyclerView ứng dụng lần đầu tiên
     **/
    private void initData() {
        mAudioAdapter = new AudioAdapter(getContext(), this);
        binding.rvAudio.setAdapter(mAudioAdapter);
        loadData();
    }

    private void loadData() {
        FileFilter.getAudios(101, requireActivity(), new FilterResultCallback<AudioFile>() {
            @Override
            public void onResult(List<Directory<AudioFile>> directories) {
                // Example: directory A with two files and directory B with one give a list of
                // three, with A's files at positions 0 and 1 and B's file at 2.
                List<AudioFile> audioFiles = new ArrayList<>();

                for (Directory<AudioFile> directory : directories) {
                    audioFiles.addAll(directory.getFiles());
                }

                // Queue and adapter are given the same joined list in one step, so a position
                // tapped in the adapter indexes the same file in the queue.
                App.setAudioQueueList(audioFiles);
                mAudioAdapter.setAudioFiles(audioFiles);
            }
        });
    }

    public void onTextSearch(String keySearch) {
        try {
            // Before onCreateView the adapter is null; the exception is caught and logged, and
            // that search has no effect.
            mAudioAdapter.getFilter().filter(keySearch);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    private void startDeviceActivity() {
        startActivity(new Intent(getContext(), DeviceActivity.class));
    }
}
