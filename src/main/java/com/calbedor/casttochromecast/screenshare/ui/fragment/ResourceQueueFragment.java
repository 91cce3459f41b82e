/*
 * Bottom sheet listing the resources held in App's shared resource list and relaying the user's
 * choices as broadcasts. A delete removes the resource from App, redraws from the updated list and
 * broadcasts DELETE_VIDEO_IN_QUEUE; a tap broadcasts PLAY_VIDEO_IN_QUEUE and closes the sheet.
 * Both carry the row position under the VIDEO_POSITION_IN_QUEUE extra, which receivers must read.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.Resource;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentResourceBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickResourceListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ResourceAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ResourceQueueFragment extends BottomSheetDialogFragment implements OnClickResourceListener {

    private FragmentResourceBinding binding;
    private ResourceAdapter mResourceAdapter;

    public static ResourceQueueFragment newInstance() {
        return new ResourceQueueFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for it to apply to the
        // sheet.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResourceBinding.inflate(inflater, container, false);
        initData();

        return binding.getRoot();
    }

    @Override
    public void onDeleteResourceItem(Resource resource, int pos) {
        // The list changes before the broadcast, but the position sent is the one the item had
        // before removal, so receivers index their own copy of the queue.
        App.removeResourceList(resource);
        loadData();
        Intent intent = new Intent();
        intent.setAction("DELETE_VIDEO_IN_QUEUE");
        intent.putExtra("VIDEO_POSITION_IN_QUEUE", pos);
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void onDownloadResourceItem(Resource resource, int position) {

    }

    @Override
    public void onClickResourceItem(Resource resource, int position) {
        Intent intent = new Intent();
        intent.setAction("PLAY_VIDEO_IN_QUEUE");
        intent.putExtra("VIDEO_POSITION_IN_QUEUE", position);
        requireContext().sendBroadcast(intent);
        // The sheet closes only after the play request has been sent.
        dismiss();
    }

    private void initData() {
        mResourceAdapter = new ResourceAdapter(getContext(), this);
        binding.rvResource.setAdapter(mResourceAdapter);
        loadData();
    }

    private void loadData() {
        // Reloading hands the adapter whatever App.getResourceList returns, as a whole.
        mResourceAdapter.setResources(App.getResourceList());
    }

}
