/*
 * Lists billing description items in a RecyclerView, each row showing a name and an icon resource,
 * with no click handling. setBillingDescItems swaps in the caller's list and redraws all rows.
 * onBindViewHolder passes the item at each position to a holder that fills the two views.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.data.entity.BillingDescItem;
import com.calbedor.casttochromecast.screenshare.databinding.ItemBillingDescBinding;

import java.util.ArrayList;
import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Refers to the caller's list directly, and getBillingDescItems returns this same object. A
     * null value is tolerated only because getItemCount maps it to 0, so onBindViewHolder is never
     * called.
     */
    private List<BillingDescItem> mBillingDescItems = new ArrayList<>();

    public BillingAdapter(Context context) {
        this.mContext = context;
    }

    public void setBillingDescItems(List<BillingDescItem> results) {
        mBillingDescItems = results;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBillingDescBinding itemBillingDescBinding = ItemBillingDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BillingDescItemItemHolder(itemBillingDescBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillingDescItemItemHolder billingDescItemItemHolder = (BillingDescItemItemHolder) holder;
        billingDescItemItemHolder.binData(mBillingDescItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mBillingDescItems != null && !mBillingDescItems.isEmpty() ? mBillingDescItems.size() : 0;
    }

    public List<BillingDescItem> getBillingDescItems() {
        return mBillingDescItems;
    }

    /**
     * Declared static because binding uses only the item and the holder's own binding, not any
     * adapter state.
     */
    private static class BillingDescItemItemHolder extends RecyclerView.ViewHolder {

        private final ItemBillingDescBinding itemBillingDescBinding;

        public BillingDescItemItemHolder(ItemBillingDescBinding itemBillingDescBinding) {
            super(itemBillingDescBinding.getRoot());
            this.itemBillingDescBinding = itemBillingDescBinding;
        }

        public void binData(final BillingDescItem billingDescItem) {
            // Any exception while setting the name or icon is printed and swallowed. If the icon
            // fails after the name was set, the recycled row shows the new name with the icon from
            // its previous binding.
            try {
                itemBillingDescBinding.tvName.setText(billingDescItem.getName());
                itemBillingDescBinding.ivIcon.setImageResource(billingDescItem.getIcon());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
