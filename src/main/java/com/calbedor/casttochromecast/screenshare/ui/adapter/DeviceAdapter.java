/*
 * Lists DeviceModel entries with their name and series, and reports a tapped device to the
 * listener given at construction. setDevices installs the caller's list and refreshes every row.
 * onBindViewHolder passes the model at each position to the holder, which fills the two text views
 * and wires the row tap. The tap is reported only after the row's ripple animation completes, and
 * the callback carries the model, not its position.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.DeviceModel;
import com.calbedor.casttochromecast.screenshare.databinding.ItemDeviceBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDeviceListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickDeviceListener mOnClickDeviceListener;
    private final Context mContext;
    /**
     * Keeps the caller's list reference, so getDevices returns that same list. getItemCount
     * reports 0 for a null or empty list.
     */
    private List<DeviceModel> mDevices = new ArrayList<>();

    public DeviceAdapter(Context context, OnClickDeviceListener onClickDeviceListener) {
        this.mContext = context;
        this.mOnClickDeviceListener = onClickDeviceListener;
    }

    public void setDevices(List<DeviceModel> devices) {
        mDevices = devices;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDeviceBinding itemDeviceBinding = ItemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceItemHolder(itemDeviceBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceItemHolder deviceItemHolder = (DeviceItemHolder) holder;
        deviceItemHolder.binData(mDevices.get(position));
    }

    @Override
    public int getItemCount() {
        return (mDevices == null || mDevices.isEmpty()) ? 0 : mDevices.size();
    }

    public List<DeviceModel> getDevices() {
        return mDevices;
    }

    private class DeviceItemHolder extends RecyclerView.ViewHolder {
        private final ItemDeviceBinding itemDeviceBinding;

        public DeviceItemHolder(@NonNull ItemDeviceBinding itemDeviceBinding) {
            super(itemDeviceBinding.getRoot());
            this.itemDeviceBinding = itemDeviceBinding;
        }

        /**
         * Rebinds the listener on each call so a recycled row reports its current model. An
         * exception, for example from a null model, is printed, and the remaining steps of this
         * bind are skipped.
         */
        public void binData(final DeviceModel deviceModel) {
            try {
                itemDeviceBinding.tvName.setText(deviceModel.getName());
                itemDeviceBinding.tvModel.setText(deviceModel.getSeries());
                itemDeviceBinding.itemDevice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click only replaces the ripple-complete listener. onClickItemDevice
                        // runs from that listener once the ripple animation finishes.
                        itemDeviceBinding.itemDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                mOnClickDeviceListener.onClickItemDevice(deviceModel);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
