/*
 * Shows the device's audio files grouped by folder and opens AudioAlbumActivity for the folder the
 * user taps. The adapter is built once when the view is inflated. The folder list is asked for
 * from FileFilter both at that point and on every onResume, so it is fetched again each time the
 * screen returns to the front. Results arrive through a callback that hands the directories
 * straight to the adapter, and onTextSearch narrows the shown folders through the adapter's
 * filter.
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

import com.calbedor.casttochromecast.screenshare.databinding.FragmentAlbumBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickAudioFolderListener;
import com.calbedor.casttochromecast.screenshare.ui.AudioAlbumActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.AudioFolderAdapter;

import java.util.List;

public class AudioAlbumFragment extends Fragment implements OnClickAudioFolderListener {

    private FragmentAlbumBinding binding;
    private AudioFolderAdapter mFolderAdapter;

    public AudioAlbumFragment() {

    }


    public static AudioAlbumFragment newInstance() {
        return new AudioAlbumFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAlbumBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up folders that changed while another screen was in front; on the
        // first show this follows the load already started in initData, so the query runs twice.
        loadData();
    }

    @Override
    public void onClickFolderItem(Directory directory, int position) {
        Intent intent = new Intent(getContext(), AudioAlbumActivity.class);
        // The folder path is the only data passed on, keyed by the activity's canonical class
        // name, so AudioAlbumActivity must read it under that same key.
        intent.putExtra(AudioAlbumActivity.class.getCanonicalName(), directory.getPath());
        startActivity(intent);
    }

    private void initData() {

        // The fragment itself is the click listener, so a tap on a folder row lands in
        // onClickFolderItem.
        mFolderAdapter = new AudioFolderAdapter(getContext(), this);
        binding.rvFolder.setAdapter(mFolderAdapter);
        loadData();
    }


    private void loadData() {
        // requireActivity throws if the fragment is not attached, so this load may only start
        // while it is.
        FileFilter.getAudios(102, requireActivity(), new FilterResultCallback<AudioFile>() {
            @Override
            public void onResult(List<Directory<AudioFile>> directories) {
                mFolderAdapter.setDirectories(directories);
            }
        });
    }

    public void onTextSearch(String keySearch) {
        try {
            // Before onCreateView has run the adapter is null; the exception is caught and logged,
            // and that search is dropped without filtering.
            mFolderAdapter.getFilter().filter(keySearch);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }
}
