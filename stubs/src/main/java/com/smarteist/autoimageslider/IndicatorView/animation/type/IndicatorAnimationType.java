// Replacement for the auto image slider library (not served by any registry): the page indicator's
// animation kinds. The replacement draws no indicator, so the value is only kept.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP
}
