/*
 * Bottom sheet that lists the audio queue held by App and lets the user jump to an item or remove
 * it. Each load reads App's queue afresh into the adapter and into the "Queue N" count. The
 * adapter calls back here. A delete changes App's queue first, then redraws the sheet, then
 * broadcasts the position. A tap only broadcasts the position and closes the sheet, leaving any
 * receiver of the broadcast to act on it.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAudioQueueBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveAudioQueueListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleDriveAudioQueueAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GoogleDriveAudioQueueFragment extends BottomSheetDialogFragment implements OnClickGoogleDriveAudioQueueListener {

    private FragmentAudioQueueBinding binding;
    private GoogleDriveAudioQueueAdapter mGoogleDriveAudioQueueAdapter;

    public static GoogleDriveAudioQueueFragment newInstance() {
        return new GoogleDriveAudioQueueFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate because the dialog, and with it the style, is built after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAudioQueueBinding.inflate(inflater, container, false);

        initData();
        return binding.getRoot();
    }

    private void initData() {
        mGoogleDriveAudioQueueAdapter = new GoogleDriveAudioQueueAdapter(getContext(), this);
        binding.rvAudio.setAdapter(mGoogleDriveAudioQueueAdapter);
        loadData();
    }

    private void loadData() {
        // Reads App every time, so the sheet shows the queue as it stands after any removal.
        mGoogleDriveAudioQueueAdapter.setAudioList(App.getGoogleDriveAudioQueueList());
        // The count follows the queue length; three items show "Queue 3", and "Queue 2" after one
        // delete.
        binding.tvCountItem.setText("Queue " + App.getGoogleDriveAudioQueueList().size());
    }

    @Override
    public void onDeleteAudioQueueItem(GoogleDriveFile googleDriveFile, int pos) {
        // The item is removed by object, while the broadcast carries the adapter position, which
        // is the index the item had before removal.
        App.removeGoogleDriveAudioQueueList(googleDriveFile);
        loadData();

        Intent intent = new Intent();
        intent.setAction("DELETE_AUDIO_IN_QUEUE");
        intent.putExtra("AUDIO_POSITION_IN_QUEUE", pos);
        // A broadcast with only an action and an int extra; a receiver must match this exact
        // action string and extra key.
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void onClickAudioQueueItem(GoogleDriveFile googleDriveFile, int pos) {
        Intent intent = new Intent();
        intent.setAction("PLAY_AUDIO_IN_QUEUE");
        intent.putExtra("AUDIO_POSITION_IN_QUEUE", pos);
        // Sent before dismiss() so the fragment is still attached when requireContext() runs.
        requireContext().sendBroadcast(intent);

        dismiss();
    }
}
