/*
 * Lists video folders from FileFilter.getVideos and opens a tapped folder in VideoAlbumActivity.
 * The folder list is requested when the view is created and again on each onResume, and each
 * result replaces the adapter's folders. onTextSearch lets the host narrow the shown folders
 * through the adapter's Filter.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbedor.casttochromecast.screenshare.databinding.FragmentAlbumBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickVideoFolderListener;
import com.calbedor.casttochromecast.screenshare.ui.VideoAlbumActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.VideoFolderAdapter;

import java.util.List;

public class VideoAlbumFragment extends Fragment implements OnClickVideoFolderListener {
    private FragmentAlbumBinding binding;
    private VideoFolderAdapter mFolderAdapter;

    public static VideoAlbumFragment newInstance() {
        return new VideoAlbumFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlbumBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onClickFolderItem(Directory directory, int position) {
        Intent intent = new Intent(getContext(), VideoAlbumActivity.class);
        // VideoAlbumActivity has to read the folder path back with this same key, its canonical
        // class name.
        intent.putExtra(VideoAlbumActivity.class.getCanonicalName(), directory.getPath());
        startActivity(intent);
    }

    private void initData() {
        // Created before loadData because the result callback writes into it.
        mFolderAdapter = new VideoFolderAdapter(getContext(), this);
        binding.rvFolder.setAdapter(mFolderAdapter);
        loadData();


    }

    private void loadData() {
        // The code 102 is passed through unchanged; each result replaces the whole folder list in
        // the adapter.
        FileFilter.getVideos(102, requireActivity(), new FilterResultCallback<VideoFile>() {
            @Override
            public void onResult(List<Directory<VideoFile>> directories) {
                mFolderAdapter.setDirectories(directories);
            }
        });
    }

    /**
     * Called by the host with search text; Android's Filter runs the filtering off the main thread
     * and publishes results back on it.
     */
    public void onTextSearch(String query) {
        // If a search arrives before onCreateView has created the adapter, the
        // NullPointerException is caught and logged and the query is dropped.
        try {
            mFolderAdapter.getFilter().filter(query);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
