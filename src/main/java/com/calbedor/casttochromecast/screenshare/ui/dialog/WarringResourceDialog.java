/*
 * Shows a warning that the user can close only with its OK button, which dismisses it without
 * reporting anything to the caller.
 */
package com.calbedor.casttochromecast.screenshare.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.DialogWarringResourceBinding;

public class WarringResourceDialog extends Dialog {
    private DialogWarringResourceBinding binding;

    public WarringResourceDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before content is set, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogWarringResourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back key does not close it, so OK is the user's way to leave.
        setCancelable(false);

        binding.btnOK.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                dismiss();
            }
        });
    }

}
