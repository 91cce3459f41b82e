// Replacement for the SegmentedControl library (not served by any registry): told when a segment is
// selected (isSelected true) or loses the selection (false); isReselected when it was already selected.
package segmented_control.widget.custom.android.com.segmentedcontrol.listeners;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

public interface OnSegmentSelectedListener {
    void onSegmentSelected(SegmentViewHolder holder, boolean isSelected, boolean isReselected);
}
