/*
 * Bottom sheet that lists the video queue held by App and lets the user jump to an item or remove
 * it. Each load reads App's queue afresh into the adapter and into the "Queue N" count. A delete
 * changes App's queue, redraws the sheet, and then broadcasts the position. A tap broadcasts the
 * position and closes the sheet, so any receiver of these broadcasts carries out the actual play
 * or delete.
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
import com.calbedor.casttochromecast.screenshare.databinding.FragmentVideoQueueBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveVideoQueueListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleVideoQueueAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GoogleDriveVideoQueueFragment extends BottomSheetDialogFragment implements OnClickGoogleDriveVideoQueueListener {

    private FragmentVideoQueueBinding binding;
    private GoogleVideoQueueAdapter mGoogleVideoQueueAdapter;

    public static GoogleDriveVideoQueueFragment newInstance() {
        return new GoogleDriveVideoQueueFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate because the dialog that takes this style is built later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoQueueBinding.inflate(inflater, container, false);

        initData();
        return binding.getRoot();
    }

    private void initData() {
        mGoogleVideoQueueAdapter = new GoogleVideoQueueAdapter(getContext(), this);
        binding.rvVideo.setAdapter(mGoogleVideoQueueAdapter);
        loadData();
    }

    private void loadData() {
        // Reads App every time, so the sheet reflects the queue after any removal.
        mGoogleVideoQueueAdapter.setVideos(App.getGoogleDriveVideoQueueList());
        // The count follows the queue length; four videos show "Queue 4", and "Queue 3" after one
        // delete.
        binding.tvCountItem.setText("Queue " + App.getGoogleDriveVideoQueueList().size());
    }

    @Override
    public void onDeleteVideoQueueItem(GoogleDriveFile googleDriveFile, int pos) {
        // The item is removed by object, but the broadcast carries the position the item had
        // before removal.
        App.removeGoogleDriveVideoQueueList(googleDriveFile);
        loadData();

        Intent intent = new Intent();
        intent.setAction("DELETE_VIDEO_IN_QUEUE");
        intent.putExtra("VIDEO_POSITION_IN_QUEUE", pos);
        // A receiver must match this exact action string and the "VIDEO_POSITION_IN_QUEUE" extra
        // key.
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void onClickVideoQueueItem(GoogleDriveFile googleDriveFile, int pos) {
        Intent intent = new Intent();
        intent.setAction("PLAY_VIDEO_IN_QUEUE");
        intent.putExtra("VIDEO_POSITION_IN_QUEUE", pos);
        // Sent before dismiss() so the fragment is still attached when requireContext() runs.
        requireContext().sendBroadcast(intent);

        dismiss();
    }
}
