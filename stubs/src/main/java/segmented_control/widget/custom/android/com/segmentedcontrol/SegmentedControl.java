// Replacement for the SegmentedControl library (not served by any registry): a horizontal row of
// TextView segments built from the layout's app:segments string array (declared in
// res/values/attrs_stubs.xml). A tap or setSelectedSegment selects one; the last selected position is
// kept and the listeners are told.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectedListener;

public class SegmentedControl extends LinearLayout {

    /**
     * The colours are fixed in this stub, and no colour attribute from the layout is read, unlike
     * the library, which takes the selected and unselected colours from its XML attributes.
     */
    private static final int SELECTED_BACKGROUND = Color.parseColor("#3F51B5");
    private static final int UNSELECTED_BACKGROUND = Color.parseColor("#E0E0E0");
    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int UNSELECTED_TEXT = Color.parseColor("#212121");

    private final List<TextView> segments = new ArrayList<>();
    private final List<OnSegmentSelectedListener> listeners = new ArrayList<>();
    private int lastSelected = -1;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int arrayId = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("segments".equals(attrs.getAttributeName(i))) {
                arrayId = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (arrayId != 0) {
            for (CharSequence text : context.getResources().getTextArray(arrayId)) {
                addSegment(text);
            }
        }
    }

    private void addSegment(CharSequence text) {
        final int position = segments.size();
        TextView segment = new TextView(getContext());
        segment.setText(text);
        segment.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        segment.setPadding(pad, pad, pad, pad);
        segment.setOnClickListener(v -> setSelectedSegment(position));
        segments.add(segment);
        addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        paint(position, false);
    }

    public void setSelectedSegment(int position) {
        if (position < 0 || position >= segments.size()) {
            return;
        }
        int previous = lastSelected;
        lastSelected = position;
        if (previous != position && previous >= 0) {
            paint(previous, false);
            notifyListeners(previous, false, false);
        }
        paint(position, true);
        notifyListeners(position, true, previous == position);
    }

    public int getLastSelectedAbsolutePosition() {
        return lastSelected;
    }

    public void addOnSegmentSelectListener(OnSegmentSelectedListener listener) {
        listeners.add(listener);
    }

    private void paint(int position, boolean selected) {
        TextView segment = segments.get(position);
        segment.setBackgroundColor(selected ? SELECTED_BACKGROUND : UNSELECTED_BACKGROUND);
        segment.setTextColor(selected ? SELECTED_TEXT : UNSELECTED_TEXT);
    }

    private void notifyListeners(int position, boolean isSelected, boolean isReselected) {
        SegmentViewHolder holder = new SegmentViewHolder(segments.get(position), position);
        for (OnSegmentSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSegmentSelected(holder, isSelected, isReselected);
        }
    }
}
