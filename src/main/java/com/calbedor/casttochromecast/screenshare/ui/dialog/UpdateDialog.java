/*
 * Shows a non-cancelable update prompt whose version text can come from Firebase Remote Config.
 * Creating the dialog sets the updated-app preference to true. The close and update buttons call
 * onActionCancel or onActionUpdate on the optional listener and then dismiss the dialog.
 */
package com.calbedor.casttochromecast.screenshare.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.DialogUpdateBinding;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateDialog extends Dialog {

    private final OnClickListener mOnClickListener;
    private DialogUpdateBinding binding;

    public UpdateDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context, R.style.DialogTheme);
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        // Set when the dialog is created, before the user picks either button, so it is stored
        // even if the user closes the prompt.
        App.getPrefManager().setUpdatedApp(true);

        initView();
        handleButton();
    }

    private void handleButton() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mOnClickListener != null) {
                    mOnClickListener.onActionCancel();
                }
                dismiss();
            }
        });

        binding.btnUpdate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mOnClickListener != null) {
                    // Only the callback is made here; what updating means is up to the listener.
                    mOnClickListener.onActionUpdate();
                }
                dismiss();
            }
        });

    }

    private void initView() {
        Utils.translate(binding.ivMove);

        // getString gives an empty string when the key has no value, and in that case the layout's
        // own version text stays.
        String s = FirebaseRemoteConfig.getInstance().getString("BIG_VERSION_NAME");
        if (!s.equals("")) {
            // The value is parsed as HTML, so tags in the remote string format the text instead of
            // showing literally.
            binding.tvCurrentVersion.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
        }

    }

    public interface OnClickListener {
        void onActionCancel();

        void onActionUpdate();
    }
}
