/*
 * Shows the Dropbox video queue held in App as a bottom sheet and reports play and delete choices
 * through implicit broadcasts. initData sets up PicassoClient with the Dropbox client before
 * building the adapter, then loadData fills the list and count from App's queue. Deleting removes
 * the entry from that queue, redraws, and broadcasts DELETE_VIDEO_IN_QUEUE with the position.
 * Tapping broadcasts PLAY_VIDEO_IN_QUEUE and closes the sheet. The player side must listen for
 * these actions and read VIDEO_POSITION_IN_QUEUE.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentVideoQueueBinding;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.help.dropbox.PicassoClient;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxVideoQueueListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DropBoxVideoQueueAdapter;
import com.dropbox.core.v2.files.Metadata;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DropBoxVideoQueueFragment extends BottomSheetDialogFragment implements OnClickDropBoxVideoQueueListener {

    private FragmentVideoQueueBinding binding;

    private DropBoxVideoQueueAdapter mDropBoxQueueAdapter;

    public static DropBoxVideoQueueFragment newInstance() {
        return new DropBoxVideoQueueFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, hence onCreate rather than
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoQueueBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDeleteVideoQueueItem(Metadata file, int position) {
        // Removing before loadData makes the redrawn list and count already exclude the entry; the
        // broadcast still carries its old position.
        App.removeDropBoxVideoQueueList(file);
        loadData();
        Intent intent = new Intent();
        intent.setAction("DELETE_VIDEO_IN_QUEUE");
        intent.putExtra("VIDEO_POSITION_IN_QUEUE", position);
        // requireContext throws if the sheet has been detached by this point.
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void onClickVideoQueueItem(Metadata file, int position) {
        Intent intent = new Intent();
        intent.setAction("PLAY_VIDEO_IN_QUEUE");
        intent.putExtra("VIDEO_POSITION_IN_QUEUE", position);
        // Sent before dismiss so the sheet still has an attached context for requireContext.
        requireContext().sendBroadcast(intent);
        dismiss();
    }

    private void initData() {
        // Set up before getPicasso is read for the adapter, each time the view is created.
        PicassoClient.init(getContext(), DropboxClientFactory.getClient());
        mDropBoxQueueAdapter = new DropBoxVideoQueueAdapter(getContext(), PicassoClient.getPicasso(), this);
        binding.rvVideo.setAdapter(mDropBoxQueueAdapter);
        loadData();
    }

    private void loadData() {
        mDropBoxQueueAdapter.setVideos(App.getDropBoxVideoQueueList());
        // The count comes from the same App queue just given to the adapter; two entries show
        // "Queue 2".
        binding.tvCountItem.setText("Queue " + App.getDropBoxVideoQueueList().size());
    }
}
