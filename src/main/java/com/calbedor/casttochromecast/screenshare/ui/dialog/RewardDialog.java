/*
 * Offers to show an ad in a non-cancelable dialog that logs a screen-view event when created. Its
 * two buttons call actionCancel or actionWatchAds on the optional listener and then dismiss the
 * dialog, so the user leaves through one of them.
 */
package com.calbedor.casttochromecast.screenshare.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.DialogRewardBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.Utils;

public class RewardDialog extends Dialog {
    private final OnClickListener mOnClickListener;
    private DialogRewardBinding binding;

    public RewardDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context, R.style.DialogTheme);
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back key does not close it, so leaving always goes through one of the two callbacks.
        setCancelable(false);


        // Dialog.onCreate runs when the dialog is first shown, so this event is logged then and
        // not on later shows of the same instance.
        FirebaseUtil.logEventScreenView("reward_1", "dialog");

        Utils.translate(binding.ivMove);

        handleButton();
    }

    private void handleButton() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mOnClickListener != null) {
                    mOnClickListener.actionCancel();
                }
                dismiss();
            }
        });

        binding.btnWatchAds.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mOnClickListener != null) {
                    // The listener is told before dismiss; starting the ad is left to it.
                    mOnClickListener.actionWatchAds();
                }
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void actionCancel();

        void actionWatchAds();
    }
}
