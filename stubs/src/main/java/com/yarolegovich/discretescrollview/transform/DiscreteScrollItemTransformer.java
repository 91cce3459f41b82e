// Replacement for DiscreteScrollView (not served by any registry): changes an item by its distance from
// the centre, position -1 (one item left) .. 0 (centred) .. 1 (one item right).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
