/*
 * Shows a given list of Dropbox video entries and starts casting from the tapped one. initData
 * sets up PicassoClient with the Dropbox client, builds the adapter with that Picasso instance and
 * mFiles, and shows either the list or the empty layout. A tap with a connected device stores a
 * copy of mFiles as App's Dropbox video queue, then sets App.MEDIA_INDEX to the position before
 * DropBoxVideoShowActivity starts. Without a connected device, DeviceActivity opens instead.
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
import com.calbedor.casttochromecast.screenshare.databinding.FragmentVideoBinding;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.help.dropbox.PicassoClient;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.DropBoxVideoShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DropBoxVideoAdapter;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

public class DropBoxVideoFragment extends Fragment implements OnClickDropBoxListener {

    private FragmentVideoBinding binding;

    /**
     * The empty default lets a fragment made with the no-argument constructor show the empty
     * layout when initData runs.
     */
    private List<Metadata> mFiles = new ArrayList<>();

    public DropBoxVideoFragment() {
    }

    public DropBoxVideoFragment(List<Metadata> files) {
        // Kept by reference, not copied; must be non-null because initData calls isEmpty on it.
        mFiles = files;
    }

    public static DropBoxVideoFragment newInstance(List<Metadata> files) {
        return new DropBoxVideoFragment(files);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onClickFileDropBox(Metadata metadata, int position) {
        // The null check on getDevice comes first, since no device may have been chosen; a chosen
        // device must also still be connected.
        if (StreamingManager.getInstance(getContext()).getDevice() != null && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            // App receives a new list, so changes made through App's video queue leave mFiles
            // unchanged.
            List<Metadata> files = new ArrayList<>();
            for (Metadata file : mFiles) {
                files.add(file);
            }

            App.setDropBoxVideoQueueList(files);
            // The index is set after the queue so DropBoxVideoShowActivity finds both ready; the
            // copy keeps mFiles' order, so tapping the second row sets 1 for the same entry.
            App.MEDIA_INDEX = position;
            startActivity(new Intent(getContext(), DropBoxVideoShowActivity.class));
        } else {
            startDeviceActivity();
        }
    }

    private void initData() {
        // Runs on every view creation and before getPicasso is read for the adapter.
        PicassoClient.init(getContext(), DropboxClientFactory.getClient());
        DropBoxVideoAdapter mVideoAdapter = new DropBoxVideoAdapter(getContext(), PicassoClient.getPicasso(), this);
        mVideoAdapter.setFiles(mFiles);
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvVideo.setAdapter(mVideoAdapter);

        // An empty list hides the RecyclerView and shows emptyLayout; one or more entries do the
        // reverse.
        if (mFiles.isEmpty()) {
            binding.rvVideo.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvVideo.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void startDeviceActivity() {
        startActivity(new Intent(getContext(), DeviceActivity.class));
    }
}
