/*
 * Asks the user to confirm leaving. The yes button calls actionExit and the no button calls
 * actionCancel on the listener, each only when a listener was given, and both then dismiss the
 * dialog.
 */
package com.calbedor.casttochromecast.screenshare.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.DialogExitBinding;

public class ConfirmExitDialog extends Dialog {
    private final OnClickListener mOnClickListener;
    private DialogExitBinding binding;

    public ConfirmExitDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context, R.style.DialogTheme);
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Cancelable, so the back key closes the dialog without calling actionExit or
        // actionCancel.
        this.setCancelable(true);
        handleButton();
    }

    private void handleButton() {

        binding.btnYes.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mOnClickListener != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    mOnClickListener.actionExit();
                }
                dismiss();
            }
        });

        binding.btnNo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mOnClickListener != null) {
                    mOnClickListener.actionCancel();
                }
                dismiss();
            }
        });

    }

    public interface OnClickListener {
        void actionExit();

        void actionCancel();
    }
}
