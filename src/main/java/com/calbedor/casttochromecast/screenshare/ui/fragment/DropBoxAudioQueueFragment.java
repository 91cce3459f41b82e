/*
 * Shows the Dropbox audio queue held in App as a bottom sheet and reports play and delete choices
 * through implicit broadcasts rather than a callback. Deleting removes the entry from App's queue,
 * redraws list and count, then broadcasts DELETE_AUDIO_IN_QUEUE with the position. Tapping
 * broadcasts PLAY_AUDIO_IN_QUEUE and closes the sheet. Whatever plays the queue must register for
 * these action strings and read the position under AUDIO_POSITION_IN_QUEUE.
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
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAudioQueueBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxAudioQueueListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DropBoxAudioQueueAdapter;
import com.dropbox.core.v2.files.Metadata;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DropBoxAudioQueueFragment extends BottomSheetDialogFragment implements OnClickDropBoxAudioQueueListener {

    private FragmentAudioQueueBinding binding;

    private DropBoxAudioQueueAdapter mDropBoxAudioQueueAdapter;

    public static DropBoxAudioQueueFragment newInstance() {
        return new DropBoxAudioQueueFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAudioQueueBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDeleteAudioQueueItem(Metadata file, int position) {
        // Removal comes first so loadData already shows the shorter queue; the broadcast carries
        // the position the entry had before removal.
        App.removeDropBoxAudioQueueList(file);
        loadData();
        Intent intent = new Intent();
        intent.setAction("DELETE_AUDIO_IN_QUEUE");
        intent.putExtra("AUDIO_POSITION_IN_QUEUE", position);
        // requireContext throws if the sheet is no longer attached when the delete is reported.
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void onClickAudioQueueItem(Metadata file, int position) {
        Intent intent = new Intent();
        intent.setAction("PLAY_AUDIO_IN_QUEUE");
        intent.putExtra("AUDIO_POSITION_IN_QUEUE", position);
        // The broadcast goes out before dismiss, while requireContext still has an attached
        // context to send it from.
        requireContext().sendBroadcast(intent);
        dismiss();
    }

    private void initData() {
        mDropBoxAudioQueueAdapter = new DropBoxAudioQueueAdapter(getContext(), this);
        binding.rvAudio.setAdapter(mDropBoxAudioQueueAdapter);
        loadData();
    }

    private void loadData() {
        mDropBoxAudioQueueAdapter.setAudioList(App.getDropBoxAudioQueueList());
        // The label follows the queue size after any removal; deleting one of four entries leaves
        // "Queue 3".
        binding.tvCountItem.setText("Queue " + App.getDropBoxAudioQueueList().size());
    }
}
