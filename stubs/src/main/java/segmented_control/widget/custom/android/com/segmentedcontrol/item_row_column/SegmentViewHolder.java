// Replacement for the SegmentedControl library (not served by any registry): one segment of a
// SegmentedControl, handed to its listeners.
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

import android.widget.TextView;

public class SegmentViewHolder {
    private final TextView segmentView;
    private final int absolutePosition;

    public SegmentViewHolder(TextView segmentView, int absolutePosition) {
        this.segmentView = segmentView;
        this.absolutePosition = absolutePosition;
    }
}
