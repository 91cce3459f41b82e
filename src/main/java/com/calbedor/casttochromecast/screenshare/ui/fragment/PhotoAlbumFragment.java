/*
 * Shows image folders in a list and opens a tapped folder in PhotoAlbumActivity. The adapter is
 * created with the view, and the folder list is requested from FileFilter.getImages both in
 * onCreateView and on every onResume, so on first display it is requested twice and folders
 * changed while the screen was away appear on return. Each result replaces the adapter's folders
 * as a whole.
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
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickPhotoFolderListener;
import com.calbedor.casttochromecast.screenshare.ui.PhotoAlbumActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.PhotoFolderAdapter;

import java.util.List;

public class PhotoAlbumFragment extends Fragment implements OnClickPhotoFolderListener {
    private FragmentAlbumBinding binding;
    private PhotoFolderAdapter mPhotoFolderAdapter;

    public static PhotoAlbumFragment newInstance() {
        return new PhotoAlbumFragment();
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
        Intent intent = new Intent(getContext(), PhotoAlbumActivity.class);
        // The key is PhotoAlbumActivity's canonical class name, so the activity has to read the
        // folder path back with that same key.
        intent.putExtra(PhotoAlbumActivity.class.getCanonicalName(), directory.getPath());
        startActivity(intent);
    }

    private void initData() {
        // The adapter must exist before loadData runs, because the result callback writes straight
        // into it.
        mPhotoFolderAdapter = new PhotoFolderAdapter(getContext(), this);
        binding.rvFolder.setAdapter(mPhotoFolderAdapter);
        loadData();
    }

    private void loadData() {
        // The code 102 is passed through unchanged; the callback receives folders as Directory
        // objects and hands the whole list to the adapter.
        FileFilter.getImages(102, requireActivity(), new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> directories) {
                mPhotoFolderAdapter.setDirectories(directories);
            }
        });
    }


}
