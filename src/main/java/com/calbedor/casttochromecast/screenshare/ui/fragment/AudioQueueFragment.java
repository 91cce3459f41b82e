/*
 * Shows the shared audio queue held in App as a bottom sheet with an item count, and lets the user
 * play or remove an entry. Deleting removes the file from App's queue, redraws list and count from
 * that queue, and then reports the position to the OnAudioClick callback. Tapping reports the
 * position and closes the sheet. Because the list lives in App, this sheet shows whatever other
 * screens have put into the queue.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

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
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickAudioQueueListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.AudioQueueAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AudioQueueFragment extends BottomSheetDialogFragment implements OnClickAudioQueueListener {

    private FragmentAudioQueueBinding binding;
    private AudioQueueAdapter mAudioQueueAdapter;
    private OnAudioClick onAudioClick;

    /**
     * The callback comes only through this constructor, so a fragment recreated by the framework
     * has no callback and its clicks are not passed on.
     */
    public AudioQueueFragment(OnAudioClick onAudioClick) {
        this.onAudioClick = onAudioClick;
    }

    public AudioQueueFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is built, which is why it sits in onCreate
        // and not in onCreateView.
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
    public void onDeleteAudioQueueItem(AudioFile audioFile, int position) {
        // Removal comes before loadData so the redrawn list and count already leave out the
        // deleted file; the callback then gets the position the entry had before removal.
        App.removeAudioQueueList(audioFile);
        loadData();
        if (onAudioClick != null) onAudioClick.onDeleteClick(position);
    }

    @Override
    public void onClickAudioQueueItem(AudioFile audioFile, int position) {
        // With the no-argument constructor there is no callback, and a tap only closes the sheet.
        if (onAudioClick != null) onAudioClick.onClick(position);
        dismiss();
    }

    private void initData() {
        mAudioQueueAdapter = new AudioQueueAdapter(getContext(), this);
        binding.rvAudio.setAdapter(mAudioQueueAdapter);
        loadData();
    }

    private void loadData() {
        mAudioQueueAdapter.setAudioFiles(App.getAudioQueueList());
        // The count is read from the same App queue the adapter just received; for example three
        // entries show "Queue 3".
        binding.tvCountItem.setText("Queue " + App.getAudioQueueList().size());
    }

    /**
     * Positions passed here are indexes into the queue as it was shown in the sheet at the moment
     * of the tap.
     */
    public interface OnAudioClick {
        void onDeleteClick(int position);

        void onClick(int position);
    }
}
