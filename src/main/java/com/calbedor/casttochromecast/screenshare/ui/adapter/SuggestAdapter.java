/*
 * Shows URL suggestions in a RecyclerView and narrows them with a case-insensitive substring
 * filter on the URL. Two lists are kept: mSuggests holds the full set given to setSuggests, and
 * mSuggestsFiltered holds what is displayed; the filter reads from the full set and publishes its
 * result into the displayed list. Taps reach the listener from a ripple-complete callback rather
 * than straight from the click.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.Suggest;
import com.calbedor.casttochromecast.screenshare.databinding.ItemSuggestBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickSuggestListener;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    private final OnClickSuggestListener mOnClickSuggestListener;
    private List<Suggest> mSuggests = new ArrayList<>();
    /**
     * Rows bind from this list, so it must match what getItemCount reports; setSuggests makes it
     * the same reference as mSuggests until a filter runs.
     */
    private List<Suggest> mSuggestsFiltered = new ArrayList<>();

    public SuggestAdapter(Context context, OnClickSuggestListener onClickSuggestListener) {
        this.mContext = context;
        this.mOnClickSuggestListener = onClickSuggestListener;
    }

    public void setSuggests(List<Suggest> mSuggests) {
        this.mSuggests = mSuggests;
        this.mSuggestsFiltered = mSuggests;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSuggestBinding itemSuggestBinding = ItemSuggestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SuggestItemHolder(itemSuggestBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SuggestItemHolder) holder).binData(mSuggestsFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        if (mSuggestsFiltered != null && !mSuggestsFiltered.isEmpty()) {
            return mSuggestsFiltered.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty constraint restores the full list itself, not a copy.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = mSuggests.size();
                    filterResults.values = mSuggests;
                } else {
                    List<Suggest> filteredList = new ArrayList<>();
                    // Both the pattern and the URL are lowercased, so typing abc matches a URL
                    // containing ABC or Abc.
                    String filterPattern = constraint.toString().toLowerCase();

                    for (Suggest item : mSuggests) {
                        if (item.getUrl().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }

                        // The result is written on each pass of the loop, so it ends holding the
                        // complete filtered list; if mSuggests is empty the loop never runs and
                        // values stays null, which getItemCount reports as zero rows.
                        filterResults.count = filteredList.size();
                        filterResults.values = filteredList;
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The results come from performFiltering above, so the cast matches the list type
                // placed in values.
                mSuggestsFiltered = (List<Suggest>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the displayed list, which after filtering differs from the full set given to
     * setSuggests.
     */
    public List<Suggest> getSuggests() {
        return this.mSuggestsFiltered;
    }

    private class SuggestItemHolder extends RecyclerView.ViewHolder {
        private final ItemSuggestBinding itemSuggestBinding;

        public SuggestItemHolder(ItemSuggestBinding itemSuggestBinding) {
            super(itemSuggestBinding.getRoot());
            this.itemSuggestBinding = itemSuggestBinding;
        }

        public void binData(Suggest suggest) {
            itemSuggestBinding.tvUrl.setText(suggest.getUrl());
            this.itemSuggestBinding.itemSuggest.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // A click only registers the ripple-complete listener; the suggestion listener
                    // runs when the ripple view signals completion, with the suggestion captured
                    // at bind time.
                    itemSuggestBinding.itemSuggest.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            mOnClickSuggestListener.onClickItemSuggest(suggest);
                        }
                    });
                }
            });
        }

    }
}
