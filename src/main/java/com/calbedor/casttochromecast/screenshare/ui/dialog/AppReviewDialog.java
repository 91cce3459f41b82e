/*
 * Shows a five-star rating dialog that the user leaves through its close or submit button. Each
 * star button stores its number in indexRate and redraws the row of stars. Submit reads indexRate,
 * refuses a value of 0, and reports the rating to the OnClickListener with a flag that is true
 * only for four or five stars. Close reports onCancel, and both buttons dismiss the dialog after
 * the callback.
 */
package com.calbedor.casttochromecast.screenshare.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.DialogAppReviewBinding;
import com.calbedor.casttochromecast.screenshare.help.Utils;

public class AppReviewDialog extends Dialog {
    private final Context mContext;
    private final OnClickListener mOnClickListener;
    private DialogAppReviewBinding binding;
    /**
     * Chosen star count: 0 until a star is tapped, then 1 to 5. Nothing resets it, so the last tap
     * wins.
     */
    private int indexRate = 0;

    public AppReviewDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Android throws when
        // a feature request comes after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAppReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With cancel turned off, the back key does not close the dialog, so the user leaves
        // through close or submit.
        setCancelable(false);

        Utils.translate(binding.ivMove);

        handleButton();
    }

    private void handleButton() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
                dismiss();
            }
        });

        binding.btnSubmit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Submitting with no star chosen shows a hint and keeps the dialog open, with
                // indexRate still 0.
                if (indexRate == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.you_must_choose_star), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnClickListener != null) {
                    // Four or five stars send isPushInStore true with no toast, and one to three
                    // stars thank the user and send false. For example, tapping star 3 and then
                    // submit gives onSubmit(3, false).
                    if (indexRate >= 4) {
                        mOnClickListener.onSubmit(indexRate, true);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.thank_you_for_rating_app), Toast.LENGTH_SHORT).show();
                        mOnClickListener.onSubmit(indexRate, false);
                    }
                } else {
                    // Without a listener the rating is only thanked and then dropped.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.thank_you_for_rating_app), Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });

        // Star button n marks stars 1 to n active and the rest inactive, so tapping 4 and then 2
        // leaves stars 1 and 2 lit and indexRate at 2.
        binding.btnRate1.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                indexRate = 1;
                binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate2.setImageResource(R.drawable.ic_star_review);
                binding.ivRate3.setImageResource(R.drawable.ic_star_review);
                binding.ivRate4.setImageResource(R.drawable.ic_star_review);
                binding.ivRate5.setImageResource(R.drawable.ic_star_review);
            }
        });

        binding.btnRate2.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                indexRate = 2;
                binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate3.setImageResource(R.drawable.ic_star_review);
                binding.ivRate4.setImageResource(R.drawable.ic_star_review);
                binding.ivRate5.setImageResource(R.drawable.ic_star_review);
            }
        });

        binding.btnRate3.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                indexRate = 3;
                binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate3.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate4.setImageResource(R.drawable.ic_star_review);
                binding.ivRate5.setImageResource(R.drawable.ic_star_review);
            }
        });

        binding.btnRate4.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                indexRate = 4;
                binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate3.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate4.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate5.setImageResource(R.drawable.ic_star_review);
            }
        });

        binding.btnRate5.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                indexRate = 5;
                binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate3.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate4.setImageResource(R.drawable.ic_star_review_active);
                binding.ivRate5.setImageResource(R.drawable.ic_star_review_active);
            }
        });
    }

    public interface OnClickListener {
        /**
         * Called only from the close button.
         */
        void onCancel();

        /**
         * point is 1 to 5, and isPushInStore is true only for 4 and 5.
         */
        void onSubmit(int point, boolean isPushInStore);
    }
}
