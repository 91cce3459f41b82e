/*
 * Shows a given list of Dropbox photo entries and opens DropBoxPhotoShowActivity at the tapped
 * photo. initData sets up PicassoClient with the Dropbox client, builds the adapter with the
 * resulting Picasso instance and mFiles, and shows either the list or the empty layout. A tap with
 * a connected device stores a copy of mFiles as App's Dropbox photo queue. The start position goes
 * as an intent extra rather than through App.MEDIA_INDEX. Without a connected device,
 * DeviceActivity opens instead.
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
import com.calbedor.casttochromecast.screenshare.databinding.FragmentPhotoBinding;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.help.dropbox.PicassoClient;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.DropBoxPhotoShowActivity;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DropBoxPhotoAdapter;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

public class DropBoxPhotoFragment extends Fragment implements OnClickDropBoxListener {

    private FragmentPhotoBinding binding;

    /**
     * The empty default lets a fragment made with the no-argument constructor show the empty
     * layout when initData runs.
     */
    private List<Metadata> mFiles = new ArrayList<>();

    public DropBoxPhotoFragment() {
    }

    public DropBoxPhotoFragment(List<Metadata> list) {
        // Kept by reference and must be non-null, because initData calls isEmpty on it.
        mFiles = list;
    }

    public static DropBoxPhotoFragment newInstance(List<Metadata> list) {
        return new DropBoxPhotoFragment(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onClickFileDropBox(Metadata metadata, int position) {
        // getDevice is checked for null before isConnected, since no device may have been chosen
        // yet.
        if (StreamingManager.getInstance(getContext()).getDevice() != null && StreamingManager.getInstance(getContext()).getDevice().isConnected()) {
            // App gets a separate list, so changes made through App's photo queue do not alter
            // mFiles.
            List<Metadata> files = new ArrayList<>();
            for (Metadata file : mFiles) {
                files.add(file);
            }

            App.setDropBoxPhotoQueueList(files);

            Intent intent = new Intent(getContext(), DropBoxPhotoShowActivity.class);
            // Keyed by the activity's canonical class name, which the activity must read under
            // that key; tapping the first row passes 0.
            intent.putExtra(DropBoxPhotoShowActivity.class.getCanonicalName(), position);
            startActivity(intent);
        } else {
            startDeviceActivity();
        }
    }

    private void initData() {
        // Runs every time the view is created and comes before getPicasso is read for the adapter.
        PicassoClient.init(getContext(), DropboxClientFactory.getClient());
        DropBoxPhotoAdapter mPhotoAdapter = new DropBoxPhotoAdapter(getContext(), PicassoClient.getPicasso(), this);
        mPhotoAdapter.setFiles(mFiles);
        binding.rvPhoto.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvPhoto.setAdapter(mPhotoAdapter);

        // An empty list hides the RecyclerView and shows emptyLayout; otherwise the reverse. This
        // is decided once, when the view is created.
        if (mFiles.isEmpty()) {
            binding.rvPhoto.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvPhoto.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void startDeviceActivity() {
        startActivity(new Intent(getContext(), DeviceActivity.class));
    }
}
