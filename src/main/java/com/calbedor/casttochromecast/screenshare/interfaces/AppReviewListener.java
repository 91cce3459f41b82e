/*
 * Callbacks for a review prompt: one for cancel, one for submit.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

public interface AppReviewListener {
    void onClickCancelReview();
    void onClickSubmitReview();
}
