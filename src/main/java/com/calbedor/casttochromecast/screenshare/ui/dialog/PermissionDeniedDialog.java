/*
 * Bottom sheet telling the user that a permission was denied, with two buttons: close and go to
 * settings. Each button calls the matching method on the optional OnClickListener and then
 * dismisses the sheet.
 */
package com.calbedor.casttochromecast.screenshare.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.DialogPermissionDeniedBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PermissionDeniedDialog extends BottomSheetDialogFragment {
    private DialogPermissionDeniedBinding binding;
    private OnClickListener onClickListener;

    /**
     * The system recreates fragments through a no-argument constructor, which leaves the listener
     * unset.
     */
    public PermissionDeniedDialog() {
    }

    public PermissionDeniedDialog(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the BottomSheetDialog
        // style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, so handleButton can only run after this line.
        binding = DialogPermissionDeniedBinding.inflate(inflater, container, false);

        handleButton();

        return binding.getRoot();
    }

    private void handleButton() {
        binding.closeButton.setOnClickListener(view -> {
            // The listener is null after recreation, so it is only called when present.
            if (onClickListener != null) onClickListener.onCloseButtonClick();
            dismiss();
        });

        binding.goToSettingButton.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onSettingButtonClick();
            dismiss();
        });
    }

    public interface OnClickListener {
        void onCloseButtonClick();

        void onSettingButtonClick();
    }
}
