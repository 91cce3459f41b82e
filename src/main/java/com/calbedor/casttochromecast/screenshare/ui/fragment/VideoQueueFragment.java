/*
 * Bottom sheet showing App's video queue with a count header, reporting taps and deletions to the
 * OnVideoClick callback given at construction. A delete notifies the callback, removes the video
 * from App's queue and redraws; a tap notifies and closes the sheet. With no callback, both still
 * update or close the sheet but nothing is reported.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentVideoQueueBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickVideoQueueListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.VideoQueueAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class VideoQueueFragment extends BottomSheetDialogFragment implements OnClickVideoQueueListener {
    /**
     * Host callback that receives the row position the adapter reported.
     */
    public interface OnVideoClick {
        void onClick(int position);
        void onDeleteClick(int position);
    }

    private FragmentVideoQueueBinding binding;
    private VideoQueueAdapter mVideoQueueAdapter;
    private OnVideoClick onVideoClick;

    /**
     * The callback comes only through this constructor, so a fragment recreated by the system has
     * no callback and its clicks are not passed on.
     */
    public VideoQueueFragment(OnVideoClick onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    /**
     * Lets the fragment framework instantiate the class without arguments.
     */
    public VideoQueueFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies when the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoQueueBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }


    @Override
    public void onDeleteVideoQueueItem(VideoFile video, int pos) {
        // The callback is told before App's queue changes, so the position refers to the list as
        // it stood before removal.
        if (onVideoClick != null) onVideoClick.onDeleteClick(pos);
        App.removeVideoQueueList(video);
        loadData();
    }

    @Override
    public void onClickVideoQueueItem(VideoFile video, int position) {
        if (onVideoClick != null) onVideoClick.onClick(position);
        // The sheet closes only after the host has been told which video was chosen.
        dismiss();
    }

    private void initData() {
        mVideoQueueAdapter = new VideoQueueAdapter(getContext(), this);
        binding.rvVideo.setAdapter(mVideoQueueAdapter);
        loadData();
    }

    private void loadData() {
        mVideoQueueAdapter.setVideoFiles(App.getVideoQueueList());
        // The header counts App's list, so three queued videos show "Queue 3"; reloading after
        // each delete keeps the count in step.
        binding.tvCountItem.setText("Queue "+App.getVideoQueueList().size());
    }

}
